/*
 * Immutable screen state pairing owner and optional opponent statistics with expansion flags.
 */
package app.sessionstats

data class SessionStatsUiState(
    val ownerStats: UserStatsUiState,
    val opponentStats: UserStatsUiState?,
    val outputExpanded: Boolean,
    val strikesExpanded: Boolean,
)
