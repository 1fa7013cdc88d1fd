/*
 * Copies fixed scale, alpha and offset values onto a GraphicsLayerScope when invoked, so an
 * instance can serve as a graphics-layer lambda.
 */
package animation

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerBlock(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translation: Float
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(it: GraphicsLayerScope) {
        it.scaleX = scaleX
        it.scaleY = scaleY
        it.alpha = alpha
        // One translation value shifts both axes equally, e.g. 10 moves the layer 10 px right and
        // 10 px down.
        it.translationX = translation
        it.translationY = translation
        // Pivot on the left edge, vertically centred.
        it.transformOrigin = TransformOrigin(0F, 0.5F)
    }
}
