// Stand-in for the Mux Data SDK's customer metadata models (Mux Data is an outside video-analytics
// service whose SDK no registry here serves). Plain holders of what the app sets; nothing is sent.
package com.mux.stats.sdk.core.model

/** The video being watched: title, id, source URL and CDN. */
class CustomerVideoData {
    var videoTitle: String? = null
    var videoId: String? = null
    var videoSourceUrl: String? = null
    var videoCdn: String? = null
}

/** The viewing session's own metadata. */
class CustomerViewData {
    var viewSessionId: String? = null
}

/** The player and the viewer it plays for. */
class CustomerPlayerData {
    var environmentKey: String? = null
    var playerName: String? = null
    var viewerUserId: String? = null
}

/** The metadata handed to a monitored player. */
class CustomerData(
    val customerPlayerData: CustomerPlayerData?,
    val customerVideoData: CustomerVideoData?,
    val customerViewData: CustomerViewData?,
)
