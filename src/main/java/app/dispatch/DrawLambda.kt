/*
 * Holds the state for one of three callbacks chosen by kind. Kind 0 hands the offset that a
 * DrawOnBottom alignment callback computes from leftover space, along with the m2.a1_2 in second,
 * to m2.z0.k. Kind 1 draws a heart-rate chart: grid lines, optional dashed round boundaries, and
 * one rounded, zone-colored bar per range. Any other kind formats an integer as a padded label or
 * returns a fallback string.
 */
package app.dispatch

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.monitor.HeartRateRangeData
import app.monitor.HeartRateZone
import app.monitor.zoneColorFor
import app.ui.onboarding.clamp
import drill.info.DrillInfo
import drill.info.DrillRoundInfo

/**
 * index and offset change meaning per kind. In kind 0 they are the width and height the leftover
 * space is taken from. In kind 1 they are the top and bottom of the value axis. In the last kind
 * they are tracker.e's third argument and the pad width.
 */
class DrawLambda : Function1<Any?,Any?> {@JvmField val kind: Int;@JvmField val first: Any?; @JvmField val index: Int; @JvmField val second: Any?;@JvmField val offset: Int; @JvmField val third: Any?

    constructor(
        first: LinkSubscriptionAdapter.DrawOnBottom,
        index: Int,
        second: m2.a1_2,
        offset: Int,
        third: m2.q0_2
    ) {
        this.kind = 0
        this.first = first
        this.index = index
        this.second = second
        this.offset = offset
        this.third = third
    }

    /**
     * Parameter order here is first, index, offset, second, third, kind, which differs from the
     * first constructor's order.
     */
    constructor(
        first: Any?,
        index: Int,
        offset: Int,
        second: Any?,
        third: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.index = index
        this.offset = offset
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0 -> {

                val path = (first as LinkSubscriptionAdapter.DrawOnBottom)
                val layoutMeasureScope = (second as m2.a1_2)
                val subcomposeMeasureScope = (third as m2.q0_2)
                val ve =  (p1 as m2.z0)

                // remaining space packed as width in the high and height in the low 32 bits
                val num2 = (index - layoutMeasureScope.q).toLong()
                // For example, index 100 with q 40 gives 60, and offset 50 with r_3 20 gives 30,
                // so t1 = 60 shl 32 or 30 = 257698037790. The mask stops a negative height
                // difference from sign-extending over the width half.
                val t1 = num2 shl 32 or (4294967295L and (offset - layoutMeasureScope.r_3).toLong())
                val i = (path.alignmentCallback.invoke(
                    m3.l_2(t1),
                    subcomposeMeasureScope.getLayoutDirection()
                ) as m3.j).a

                m2.z0.k(ve,layoutMeasureScope,i)


            }

            1 -> {
                val result = (first as List<HeartRateRangeData>)

            val boundary = second as DrillInfo?
            val segmentColors = third as List<HeartRateZone>

            val modifier = p1 as DrawScope

            // With an empty range list nothing is drawn, not even the grid.
            if (!result.isEmpty()) {
              with(modifier) {
                val chartWidth = size.width
                val chartHeight = size.height

                // Axis span, floored at 1 so the divisions below never divide by zero. Offset 60
                // with index 200 gives 140, and offset equal to index gives 1.
                val total = (index - offset).let { if (it < 1) 1 else it }

                val color = Color(0xFFE0E0E0)

                // horizontal grid line every 20 units
                for (value in offset..index step 20) {
                    // Puts offset at the bottom and index at the top. With offset 60, total 140
                    // and height 280, value 120 gives y = 280 - 60/140*280 = 160.
                    val y = chartHeight - (value - offset).toFloat() / total * chartHeight
                    drawLine(color, Offset(0.0f, y), Offset(chartWidth, y), 0.5f.dp.toPx())
                }

                if(boundary != null) {
                    val rounds = boundary.rounds
                    val color_1 = Color(0xFFBBBBBB)

                    // Total of all round durations, used to turn elapsed time into a fraction of
                    // chartWidth.
                    var boundaryMax = 0
                    for (unit in rounds) {
                        boundaryMax += unit.totalDuration
                    }

                    val intervals = floatArrayOf(5.0F, 5.0F)
                    val pathEffect = PathEffect.dashPathEffect(intervals, 0.0F)

                    var elapsed = 0.0

                    // dashed vertical line at the end of each round
                    for (unit in bx.p_2.D0(rounds)) {
                        // Each duration is added before x is computed, so lines sit at cumulative
                        // ends. Rounds of 30, 60 and 30 (total 120) give x at 25%, 75% and 100% of
                        // the width.
                        elapsed += (unit as DrillRoundInfo).totalDuration
                        val x = (elapsed / boundaryMax).toFloat() * chartWidth

                        drawLine(color_1, Offset(x, 0.0f), Offset(x, chartHeight), 0.5f.dp.toPx(), StrokeCap.Round, pathEffect)
                    }
                    // The loop only draws at round ends, so this adds the same dashed line at the
                    // left edge.
                    drawLine(color_1, Offset(0.0f, 0.0f), Offset(0.0f, chartHeight), 0.5f.dp.toPx(), StrokeCap.Round, pathEffect)
                }

                val totalSegments = result.size
                if (totalSegments != 0) {
                    // Each range gets an equal slot, and the bar fills 70% of it, centered by the
                    // (barWidth - barInnerWidth) / 2 inset. Width 300 with 10 ranges gives slot
                    // 30, bar 21 and inset 4.5.
                    val barWidth = chartWidth / totalSegments
                    val barInnerWidth = 0.7F * barWidth

                    result.forEachIndexed { segmentIndex, segmentData ->
                        val baseX = segmentIndex * barWidth
                        val minBpm = segmentData.minBpm
                        val maxBpm = segmentData.maxBpm
                        val span = total.toFloat()
                        // Both ends are clamped to the axis, so a range lying wholly outside
                        // offset..index collapses onto an edge with h = 0.
                        val startFraction = clamp((minBpm - offset) / span, 0f, 1f)
                        val top = chartHeight - clamp((maxBpm - offset) / span, 0f, 1f) * chartHeight
                        val bottom = chartHeight - startFraction * chartHeight
                        val h = bottom - top
                        // Bars of zero or negative height are skipped, such as maxBpm at or below
                        // minBpm or both ends clamped to the same edge.
                        if (!(h <= 0f)) {
                            val actualMin = segmentData.minBpm
                            // With step 1 the progression's last element is maxBpm itself, so
                            // colorRange is the bar's bpm span, kept at or above 0.
                            val fastStep = IntProgression.fromClosedRange(actualMin, maxBpm, 1).last
                            val rawRange = fastStep - actualMin
                            val colorRange = if (rawRange < 0) 0 else rawRange

                            val colorBrush: Brush = if (colorRange == 0) {
                                SolidColor(zoneColorFor(actualMin, segmentColors))
                            } else {
                                val stopColorsList = ArrayList<Pair<Float, Color>>()
                                for (stopZone in segmentColors) {
                                    val range_ = stopZone.range
                                    val zoneStart = range_.first
                                    val zoneEnd = range_.last
                                    // Each zone that overlaps the bar adds stops at the overlap's
                                    // ends, as fractions of the bar span. A bar of 100..160 with
                                    // zone 120..140 gives stops near 0.33 (color at 120) and 0.67
                                    // (color at 140).
                                    if (actualMin <= zoneEnd && fastStep >= zoneStart) {
                                        val blendStartBpm = maxOf(actualMin, zoneStart)
                                        val blendEndBpm = minOf(fastStep, zoneEnd)
                                        val safeColorRange = colorRange.toFloat()
                                        val blendStartFraction = clamp((blendStartBpm - actualMin) / safeColorRange, 0f, 1f)
                                        val blendEndFraction = clamp((blendEndBpm - actualMin) / safeColorRange, 0f, 1f)
                                        // A start stop at fraction 1 or an end stop at 0 is
                                        // dropped, so a zone touching only one end of the bar adds
                                        // a single stop.
                                        if (blendStartFraction < 1f) {
                                            stopColorsList.add(Pair(blendStartFraction, zoneColorFor(blendStartBpm, segmentColors)))
                                        }
                                        if (blendEndFraction > 0f) {
                                            stopColorsList.add(Pair(blendEndFraction, zoneColorFor(blendEndBpm, segmentColors)))
                                        }
                                    }
                                }

                                // Duplicate fractions keep their first color, and stops are sorted
                                // ascending. The gradient runs from bottom to top, so the colors
                                // of low bpm sit at the bar's base. Fewer than two stops fall back
                                // to a solid color.
                                if (stopColorsList.size > 1) {
                                    val sortedStops = stopColorsList
                                        .distinctBy { it.first }
                                        .sortedBy { it.first }
                                        .toTypedArray()
                                    Brush.linearGradient(
                                        *sortedStops,
                                        start = Offset(0f, bottom),
                                        end = Offset(0f, top),
                                    )
                                } else {
                                    SolidColor(zoneColorFor(actualMin, segmentColors))
                                }
                            }

                            val radius = 4.dp.toPx()
                            drawRoundRect(
                                brush = colorBrush,
                                topLeft = Offset((barWidth - barInnerWidth) / 2 + baseX, top),
                                size = Size(barInnerWidth, h),
                                cornerRadius = CornerRadius(radius, radius),
                            )
                        }
                    }
                }
              }
            }
        }
                else -> {
                val tracker = first as bz.e_2
                val label = second as String
                val fallback = third as String
                val intValue = p1 as Int
                // tracker.s must be a BooleanArray. On true, the value is left-padded with spaces
                // to offset characters and joined to label by '>', so value 7, offset 3 and label
                // "on" give "  7>on".
                return if (tracker.e(tracker.s as BooleanArray, intValue, index)) {
                    intValue.toString().padStart(offset, ' ') + ">" + label
                } else {
                    fallback
                }
            }
        }
        return Unit
    }
}
