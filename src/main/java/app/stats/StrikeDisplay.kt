package app.stats

/** A player's strike stats as the screen shows them: the last strike, the strike count, the output and whether it leads. */
data class StrikeDisplay(val lastStrike: Any?, val count: Int, val output: Float, val isLeading: Boolean)
