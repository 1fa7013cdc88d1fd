package app.session

/**
 * The stance a workout is taught in.
 */
enum class Stance { ORTHODOX, SOUTHPAW }
