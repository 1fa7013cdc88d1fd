package sessionstate

/** The live session's state, which the session manager reports to the console. */
enum class SessionState { IDLE, READY, RUN, PAUSED, FINISHED }
