package app.settings

/** The live workout's stored settings: the workout type's preferences. */
typealias SettingsStore = workout.prefs.WorkoutTypePrefs
