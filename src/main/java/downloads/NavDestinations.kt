package downloads

import app.filter.ResultItem

/** The nav graph's name for the route object of app.screens.download.DownloadScreen.INSTANCE. */
val DownloadsDestination: ResultItem get() = app.screens.download.DownloadScreen.INSTANCE
