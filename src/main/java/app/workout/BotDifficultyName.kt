package app.workout

/** The bots' difficulty under the name the opponent selection and the workout controls import. */
typealias BotDifficulty = app.workout2.BotDifficulty
