/*
 * Holds one session row's display values as preformatted strings, plus completion and max-output
 * flags.
 */
package app.workout.state

data class SessionListItemState(
    val sessionId: Int,
    val date: String,
    val rounds: String,
    val punch: String,
    val output: String,
    val speed: String,
    val completed: Boolean,
    val sessionWithMaxOutput: Boolean,
)
