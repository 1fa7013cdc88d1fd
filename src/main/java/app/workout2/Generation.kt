package app.workout2

/**
 * The tracker generation of the session.
 */
enum class Generation { GEN1, GEN2 }
