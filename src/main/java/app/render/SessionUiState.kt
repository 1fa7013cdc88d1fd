package app.render

import app.drill2.TimedValue
import drill.info.DrillInfo

/**
 * Holds the session screen's display state: the axis labels (items, ownerStats) and the graph series drawn over
 * them; durationSeconds defaults to 30 while progress stays null until set.
 */
class SessionUiState(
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
) {
    /** The heart rate graph of the session details: the samples, the drill, the user's age and the calories burnt. */
    constructor(
        xLabels: List<Int>,
        yLabels: List<Int>,
        ownerLines: List<SessionDetailsGraphData>,
        opponentLines: List<SessionDetailsGraphData>?,
        heartRateSamples: List<TimedValue>,
        drillInfo: DrillInfo,
        age: Int,
        calories: Float?,
    ) : this(false, xLabels, yLabels, ownerLines, opponentLines, ownerHeartRateData = heartRateSamples.map { it.code.toFloat() }, owner = drillInfo, durationSeconds = age, progress = calories)
}
