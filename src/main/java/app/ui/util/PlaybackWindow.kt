package app.ui.util

/** Written new (the first commit holds no such class): the lock that tracking/PlayerTracker guards its track lists with. */
class PlaybackWindow
