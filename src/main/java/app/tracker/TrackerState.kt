package app.tracker

/**
 * Written new (no file holds it): a tracker's progress as app/achievements/ui/TrackerOffsetContent.kt draws it,
 * started, then running, then completed.
 */
class TrackerState(val isStarted: Boolean, val isRunning: Boolean, val isCompleted: Boolean)
