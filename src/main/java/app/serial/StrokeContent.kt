/*
 * Defines a serializable stroke layer that supplies the AggregateAdapter base with cap, join,
 * miter limit, opacity, width and dash values through its overrides. When drawing, it sets the
 * paint colour from the colour interpolated for the current state and then delegates to the base
 * draw. duplicate builds a new instance with each animated value duplicated.
 */
package app.serial

import app.anim.Matrix2
import app.anim.MatrixDefaults
import app.anim.Rect2
import app.dash.DashEntry
import app.state.RemapState
import kotlinx.serialization.Serializable
import androidx.compose.ui.graphics.Color
import y1.d_2

@Serializable
class StrokeContent(
    val title: String? = null,
    override val name: String? = null,
    val hidden: Boolean = false,
    val lineCap: Byte = 2,
    val lineJoin: Byte = 2,
    val miterLimit: Float = 0f,
    val opacity: Matrix2 = MatrixDefaults.defaultOpacity(Matrix2.Companion),
    val strokeWidth: Matrix2,
    val dashes: List<DashEntry>? = null,
    val color: Rect2,
) : AggregateAdapter() {

    override fun lineCapValue()       = lineCap
    override fun lineJoinValue()      = lineJoin
    override fun opacityValue()       = opacity
    override fun dashesValue()        = dashes
    override fun miterLimitValue()    = miterLimit
    override fun isHidden()           = hidden
    override fun strokeWidthValue()   = strokeWidth

    override fun draw(
        drawScope: d_2,
        parentMatrix: FloatArray,
        alpha: Float,
        state: RemapState,
    ) {
        // The colour is resolved against the current RemapState before its a component is applied
        // to the paint, and this must happen before the base draw runs.
        val colorValue = color.interpolated(state) as Color
        paint().g(colorValue.a)
        super.draw(drawScope, parentMatrix, alpha, state)
    }

    override fun duplicate() = StrokeContent(
        title, name, hidden, lineCap, lineJoin, miterLimit,
        opacity.duplicate(), strokeWidth.duplicate(),
        dashes?.map { DashEntry(it.name, it.matchName, it.type, it.value.duplicate()) },
        color.duplicate(),
    )
}
