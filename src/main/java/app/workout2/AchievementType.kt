package app.workout2

/**
 * The category of a leveled achievement.
 */
enum class AchievementType { WORKOUT, PUNCH, OUTPUT, STREAK, ACTIVEDAYSINWEEK, SPECIALITY, WINS, CHALLENGES, PROGRAMS, PATH, BEAT_YOUR_SCORE, ACHIEVEMENTS, UNKNOWN }
