/*
 * Holds the round comparison graph's data and builds its series. Each roundGraphLines call makes
 * one series from a drill's working rounds: either strike counts drawn as pink points, or strike
 * goals drawn as a white dashed line. The data class gathers those series for each side and strike
 * kind, next to the axis labels and the solo flag.
 */
package app.roundgraph

import android.graphics.PointF
import app.drill2.DrillNode
import app.render.GraphLine
import app.render.PathStyle
import app.render.SessionDetailsGraphData
import app.annotation.ArgumentHolder
import app.theme5.ThemeColors
import drill.info.DrillInfo

/**
 * The strikes of each working round against its goal, owner and opponent (written new, from the view model's one
 * construction): the round numbers, the value axis, whether there is no opponent, and the series of all strikes,
 * punches and kicks of each side, then the owner's goals.
 */
data class RoundComparisonGraphData(
    val isKickboxing: Boolean,
    val xLabels: List<Int>,
    val yLabels: List<Int>,
    val isSolo: Boolean,
    val ownerStrikes: List<SessionDetailsGraphData>?,
    val opponentStrikes: List<SessionDetailsGraphData>?,
    val ownerPunches: List<SessionDetailsGraphData>?,
    val opponentPunches: List<SessionDetailsGraphData>?,
    val ownerKicks: List<SessionDetailsGraphData>?,
    val opponentKicks: List<SessionDetailsGraphData>?,
    val ownerGoals: List<SessionDetailsGraphData>?,
)

/**
 * One point per working round of [drillInfo] (null without a drill): its strikes of [strike]'s kind (all when null),
 * or its strike goal when [goals], over [max].
 */
fun roundGraphLines(roundCount: Int, drillInfo: DrillInfo?, max: Float, goals: Boolean, strike: ArgumentHolder?): List<SessionDetailsGraphData>? {
    /**
     * Without a drill there is no series at all, so the caller gets null rather than an empty
     * list.
     */
    drillInfo ?: return null
    /**
     * Only working rounds count, and warm-up and cool-down are removed before the index sets x.
     */
    val rounds = DrillNode(drillInfo, null).rounds.filter { !it.info.isWarmup && !it.info.isCooldown }
    /**
     * In goal mode, a round without a strikeLimit plots 0. Otherwise the round's strikes are
     * counted, keeping those whose type has the same runtime class as strike, or all of them when
     * strike is null.
     */
    val points = rounds.take(roundCount).mapIndexed { index, round ->
        val value = if (goals) round.strikeLimit ?: 0 else round.strikes.count { strike == null || it.type.javaClass == strike.javaClass }
        // With 3 rounds, indexes 0, 1 and 2 map to x = 0, 0.5 and 1. y is the value over max, so
        // 12 strikes over a max of 20 give 0.6.
        PointF(if (roundCount > 1) index / (roundCount - 1f) else 0f, value / max)
    }
    /**
     * Style and colour both follow goals, so goal lines always differ from count points.
     */
    return listOf(GraphLine(points, if (goals) PathStyle.DASH else PathStyle.POINTS, if (goals) ThemeColors.white else ThemeColors.pink))
}
