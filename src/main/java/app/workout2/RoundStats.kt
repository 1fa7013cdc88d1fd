/*
 * Holds per-round numbers: output and punch count, with speed kept as preformatted text.
 */
package app.workout2

data class RoundStats(
    val output: Float,
    val punches: Int,
    val speed: String,
)
