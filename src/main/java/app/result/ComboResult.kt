package app.result

/** A combo's result as the panel shows it (hidden while it runs). */
enum class ComboResultType { HIDDEN, MISSED, GOOD, PERFECT }

/** A combo's result and the milliseconds it took. */
data class ComboResult(val type: ComboResultType, val elapsed: Long)
