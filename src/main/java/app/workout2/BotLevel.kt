package app.workout2

/** The session details' name of a bot opponent's difficulty. */
typealias BotLevel = BotDifficulty
