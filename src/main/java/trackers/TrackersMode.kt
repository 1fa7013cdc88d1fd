package trackers

/** The trackers' mode as the console takes it (tracker/TrackerMode.kt), under the name that app/console3 uses. */
typealias TrackersMode = tracker.TrackerMode
