package app.workout2

/**
 * What the user did in a workout, as reported in a workout analytics event.
 */
enum class WorkoutAction { START, ROUND_START, PAUSE, RESUME, SKIP_INTRO, SKIP_WARMUP, END, EXIT }
