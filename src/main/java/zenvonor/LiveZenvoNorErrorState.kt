package zenvonor

/**
 * Represents the state of the live workout tracker error overlay.
 */
data class LiveZenvoNorErrorState(val isVisible: Boolean, val label: String?, val leadTrackerState: BotDifficulty, val rearTrackerState: BotDifficulty, val isEllipsisVisible: Boolean)
