package app.drill2

/**
 * How far the trackers of a player have been assigned: none yet, the first one, or both.
 */
sealed class Assignment
