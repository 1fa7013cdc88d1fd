package workout

/** The bots' difficulty under the name the workout setup's opponent view model imports. */
typealias BotDifficulty = app.workout2.BotDifficulty
