package app.render

import drill.info.DrillInfo

/**
 * Holds the session screen's display state: the axis labels (items, ownerStats) and the graph series drawn over
 * them; durationSeconds defaults to 30 while progress stays null until set.
 */
internal class SessionUiState(
    val isHidden: Boolean = false,
    val items: List<Int>,
    val ownerStats: List<Int>,
    val opponentStats: List<SessionDetailsGraphData>,
    val headlines: List<SessionDetailsGraphData>?,
    val primaryStats: List<SessionDetailsGraphData>? = null,
    val secondaryStats: List<SessionDetailsGraphData>? = null,
    val tertiaryStats: List<SessionDetailsGraphData>? = null,
    val badges: List<SessionDetailsGraphData>? = null,
    val ownerHeartRateData: List<Float> = emptyList(),
    val owner: DrillInfo? = null,
    val durationSeconds: Int = 30,
    val progress: Float? = null
)
