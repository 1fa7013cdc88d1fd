package app.session2

/**
 * A session the console reported uploaded while the live settings screen was open, and whether it
 * tracked punches (only those sessions have results to open).
 */
data class PendingSession(val sessionId: Int, val isPunchTracking: Boolean)
