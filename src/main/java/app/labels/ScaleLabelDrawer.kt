/*
 * Draw callback that renders a graph's scale labels and label groups into a DrawScope. It measures
 * the first ownerStats entry with style.endPaint and reuses that measurement for every later call.
 * Top labels come from items and bottom labels from ownerStats. isInverted chooses which stat
 * lists are drawn as groups.
 */
package app.labels

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.render.SessionUiState
import app.runtime.BadgeAdapter2
import app.stateutil.getFloatValue
import app.labelrender.LabelRenderer
import app.graphs.ReaderErrors

class ScaleLabelDrawer(
    private val style: LabelStyle,
    private val labels: SessionUiState,
    private val textSize: Float,
    private val isInverted: Boolean,
    private val unitLabel: String,
    private val brush: BadgeAdapter2
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val paint: Paint = style.endPaint
        val sensorTypes = labels.ownerStats
        // first() throws if ownerStats is empty, so this drawer requires at least one entry.
        val reference = sensorTypes.first().toString()
        val measured = LabelRenderer.measureLabel(paint, reference, textSize)

        val topLabels = labels.items.map {
            // Values are truncated, not rounded: 1.7 becomes unitLabel, while 2.9 becomes "2".
            if (it.toInt() == 1) unitLabel else it.toInt().toString()
        }
        LabelRenderer.drawTopLabels(measured, scope, topLabels, style, textSize)
        LabelRenderer.drawBottomLabels(measured, scope, sensorTypes.map { it.toString() }, style, textSize)

        // Groups draw in list order, so later groups paint over earlier ones; in each mode the
        // groups alternate between style.dividerColor and their own color.
        if (isInverted) {
            // headlines and the other nullable lists are skipped when null; opponentStats is not
            // nullable and is always iterated.
            labels.headlines?.forEach {
                ReaderErrors.drawLabelGroup(
                    measured,
                    scope,
                    style.dividerColor,
                    it.graphPoints,
                    getFloatValue(brush),
                    it.type
                )
            }
            labels.opponentStats.forEach {
                ReaderErrors.drawLabelGroup(
                    measured,
                    scope,
                    it.color,
                    it.graphPoints,
                    getFloatValue(brush),
                    it.type
                )
            }
        } else {
            labels.secondaryStats?.forEach {
                ReaderErrors.drawLabelGroup(
                    measured,
                    scope,
                    style.dividerColor,
                    it.graphPoints,
                    getFloatValue(brush),
                    it.type
                )
            }
            labels.primaryStats?.forEach {
                ReaderErrors.drawLabelGroup(
                    measured,
                    scope,
                    it.color,
                    it.graphPoints,
                    getFloatValue(brush),
                    it.type
                )
            }
            labels.badges?.forEach {
                ReaderErrors.drawLabelGroup(
                    measured,
                    scope,
                    style.dividerColor,
                    it.graphPoints,
                    getFloatValue(brush),
                    it.type
                )
            }
            labels.tertiaryStats?.forEach {
                ReaderErrors.drawLabelGroup(
                    measured,
                    scope,
                    it.color,
                    it.graphPoints,
                    getFloatValue(brush),
                    it.type
                )
            }
        }
    }
}
