/*
 * Holds a schedule's name and its time commitment as an integer.
 */
package app.program.ui

data class Schedule(val name: String, val timeCommitment: Int)
