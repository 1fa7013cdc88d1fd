package app.workout2

/**
 * The music that played during a workout.
 */
enum class MusicType { NONE, FEED_FM }
