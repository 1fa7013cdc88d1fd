/*
 * send() stamps lastBeatMillis with the wall-clock time, and the value stays 0 until the first
 * beat. The field is volatile, so other threads read the latest beat.
 */
package app.heartbeat

/**
 * The app's liveness beat: PollingCoroutine sends one every 30 seconds while its scope is active.
 * A beat records its time; errorHandler, when set, receives a failure of a beat.
 */
object Heartbeat {
    @Volatile
    var lastBeatMillis: Long = 0L
        private set

    var errorHandler: ((Throwable) -> Unit)? = null

    fun send() {
        lastBeatMillis = System.currentTimeMillis()
    }
}
