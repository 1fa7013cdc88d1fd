package app.animation2

/** The profile's name for a badge's category: the achievement types that the badges are shown under. */
typealias AchievementCategory = app.workout2.AchievementType
