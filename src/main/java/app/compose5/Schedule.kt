/*
 * Immutable value pairing a schedule name with its Int time commitment.
 */
package app.compose5

data class Schedule(val name: String, val timeCommitment: Int)
