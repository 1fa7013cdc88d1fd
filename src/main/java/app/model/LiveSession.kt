package app.model

/** The live workout's launch parameters, as the drill view model reads them (the shared session). */
typealias LiveSession = app.workout2.LiveWorkoutParams

/** The session upload that the drill's result is (its fields in the same order). */
typealias WorkoutResult = app.workout2.CreateSessionPayload

/** The session's analytics block: hardware, heart-rate monitors, music source, navigation, platform, stack position. */
typealias HardwareInfo = app.workout2.Analytics
