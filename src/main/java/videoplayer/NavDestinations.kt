package videoplayer

import app.filter.ResultItem

/** The nav graph's name for the route object of /videoPlayer/{params}. */
val VideoPlayerDestination: ResultItem get() = videoplayer.VideoPlayerRoute
