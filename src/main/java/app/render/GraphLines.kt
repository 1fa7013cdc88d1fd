/*
 * Builds session graph series. GraphLine packs points, a style and a packed theme colour into
 * SessionDetailsGraphData. outputGraphLines turns a drill's working rounds into one output path
 * that uses the same 0..1 axes.
 */
package app.render

import android.graphics.PointF
import androidx.compose.ui.graphics.Color
import app.drill2.DrillNode
import app.annotation.ArgumentHolder
import app.theme5.ThemeColors
import drill.info.DrillInfo

// The session details' names for a graph series (SessionDetailsGraphData: points, style, colour) and its style
// (PathStyle), and the output series that its graphs draw (written new, from the view model's calls).

typealias GraphLineStyle = PathStyle

/** A series of points in 0..1 on both axes, drawn in [style] and the theme's packed [color]. */
fun GraphLine(points: List<PointF>, style: PathStyle, color: Long): SessionDetailsGraphData =
    SessionDetailsGraphData(points, style, Color(color.toULong()))

/**
 * The output of each working round (warm-up and cool-down left out), as one path: x is the round's place among
 * [roundCount] rounds, y its output over [max]. [strike] keeps only the strikes of its kind (a punch or a kick), null
 * all of them.
 */
fun outputGraphLines(roundCount: Int, drillInfo: DrillInfo, max: Float, strike: ArgumentHolder?): List<SessionDetailsGraphData> {
    // Warm-up and cool-down rounds are dropped before indexing, so x counts working rounds only.
    val rounds = DrillNode(drillInfo, null).rounds.filter { !it.info.isWarmup && !it.info.isCooldown }
    // take caps the points at roundCount, and fewer rounds leave the path short of x = 1. A strike
    // is kept when its type has the same runtime class as the holder, not an equal value.
    val points = rounds.take(roundCount).mapIndexed { index, round ->
        val output = round.strikes.filter { strike == null || it.type.javaClass == strike.javaClass }.sumOf { it.output }
        // Rounds are spread evenly: with roundCount 5, index 2 sits at 2/4 = 0.5. A single round
        // sits at 0 so that nothing is divided by zero. y is the summed output over max.
        PointF(if (roundCount > 1) index / (roundCount - 1f) else 0f, (output / max).toFloat())
    }
    // Pink marks the series of all strikes and blue a series filtered to one kind.
    return listOf(GraphLine(points, PathStyle.PATH, if (strike == null) ThemeColors.pink else ThemeColors.blue))
}
