package app.render

import drill.info.DrillInfo

/**
 * Holds the session screen's display state; only items and ownerStats are required, and
 * durationSeconds defaults to 30 while progress stays null until set.
 */
internal class SessionUiState(
    val isHidden: Boolean = false,
    val items: List<List<String>>,
    val ownerStats: List<String>,
    val opponentStats: List<String>?,
    val headlines: List<String>?,
    val primaryStats: List<String>? = null,
    val secondaryStats: List<String>? = null,
    val tertiaryStats: List<String>? = null,
    val badges: List<SessionBadgeUiState>? = null,
    val ownerHeartRateData: List<Float> = emptyList(),
    val owner: DrillInfo? = null,
    val durationSeconds: Int = 30,
    val progress: Float? = null
)
