package app.workout2

/** The downloads list's name for a finished download's state (download/service/Notifier maps state 3 to it). */
typealias StoredSelection = SettingsDefault
