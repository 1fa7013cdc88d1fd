package media

import app.network.bandwidth.VideoPlayerHolder

/** The fight setup's name for the live screens' video player. */
typealias MediaPlayerController = VideoPlayerHolder
