/*
 * Optional punch challenge settings; both fields decode to null when absent.
 */
package app.workout2

import kotlinx.serialization.Serializable

@Serializable
data class PunchChallengeParams(
    val minOutput: Float? = null,
    val durationSeconds: Int? = null
)
