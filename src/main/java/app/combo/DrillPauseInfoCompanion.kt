package app.combo

/** A combo's reset countdown: when the combo stopped and when its reset animation ends (elapsed-realtime ms). */
data class DrillPauseInfoCompanion(val stopElapsedMs: Long, val animationFinishElapsedMs: Long)
