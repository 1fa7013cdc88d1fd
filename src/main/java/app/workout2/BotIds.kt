package app.workout2

/** The user id of a bot opponent. */
typealias BotId = Int

/** The id of a recorded workout session. */
typealias WorkoutSessionId = Int
