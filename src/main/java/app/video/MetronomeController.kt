package app.video

/** The live workout's video player (the drill view model's name for it). */
typealias MetronomeController = app.network.bandwidth.VideoPlayerHolder
