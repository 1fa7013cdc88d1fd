/*
 * Aliases three app.workout2 enums for analytics and gives each a value that is just its
 * constant's name. Renaming a constant therefore changes what events report.
 */
package analytics

/** The live workout event's action, music and console generation are the workout's own enums. */
typealias WorkoutAction = app.workout2.WorkoutAction
typealias MusicType = app.workout2.MusicType
typealias LiveSettingsState = app.workout2.Generation

/** The value that an event reports for [WorkoutAction], [MusicType] or [LiveSettingsState]: its name. */
val WorkoutAction.value: String
    get() = name
val MusicType.value: String
    get() = name
val LiveSettingsState.value: String
    get() = name
