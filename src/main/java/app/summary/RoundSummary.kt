package app.summary

/** The summary of the round that ended: its number, strikes and output. */
data class RoundSummary(val round: Int = 0, val strikes: Int = 0, val output: Double = 0.0)
