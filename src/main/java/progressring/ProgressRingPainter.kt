/*
 * Draws a circular arc with an optional triangular head, driven by Compose state fields that
 * callers set before drawing. onDraw rotates the canvas by rotationProgress and builds a square
 * around the center whose half-side is paddingStart plus half the stroke. Inside that square it
 * strokes an arc whose ends are sweepStart and sweepEnd, each shifted by rotationProgress and
 * scaled by 360. When isVisible holds, drawIndicatorHead rebuilds a single lazily created Path as
 * a triangle at the arc's end. The intrinsic size is unspecified, so the layout decides the
 * drawing bounds.
 */
package progressring

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import app.runtime.ComposerUtils

class ProgressRingPainter : Painter() {
  val ringColor: MutableState<Color> = ComposerUtils.mutableStateOf(Color.Unspecified)

  val ringAlpha: MutableState<Float> = ComposerUtils.mutableStateOf(1.0f)

  val paddingStart: MutableState<Dp> = ComposerUtils.mutableStateOf(Dp(0f))

  val strokeWidth: MutableState<Dp> = ComposerUtils.mutableStateOf(Dp(5f))

  val isVisible: MutableState<Boolean> = ComposerUtils.mutableStateOf(false)

  val innerOffsetX: MutableState<Dp> = ComposerUtils.mutableStateOf(Dp(0f))

  val innerOffsetY: MutableState<Dp> = ComposerUtils.mutableStateOf(Dp(0f))

  val ringScale: MutableState<Float> = ComposerUtils.mutableStateOf(1.0f)

  val pathLazy: Lazy<Path> = lazy(ProgressPathFactory)

  val sweepStart: MutableState<Float> = ComposerUtils.mutableStateOf(0.0f)

  val sweepEnd: MutableState<Float> = ComposerUtils.mutableStateOf(0.0f)

  val rotationProgress: MutableState<Float> = ComposerUtils.mutableStateOf(0.0f)

  override val intrinsicSize: Size
    get() = Size.Unspecified

  /**
   * The caller's alpha overwrites ringAlpha, which both the arc and the head use; returning true
   * tells Compose that the painter applied the alpha itself.
   */
  override fun applyAlpha(alpha: Float): Boolean
      {
    this.ringAlpha.value = alpha
    return true
  }

  override fun DrawScope.onDraw() {
    val draw = this
    val angleInDegrees = this@ProgressRingPainter.rotationProgress.value
    draw.rotate(angleInDegrees, draw.center) {
    // For example, paddingStart 10dp and stroke 4dp at density 2 give 20 + 4 = 24px, so the stroke
    // is centered on that radius and its inner edge sits at paddingStart.
    val innerRadius =
        this@ProgressRingPainter.paddingStart.value.toPx() + this@ProgressRingPainter.strokeWidth.value.toPx() / 2.0f

    val progressRingBounds = Rect(draw.size.center.x -
        innerRadius,draw.size.center.y - innerRadius,draw.size.center.x +
        innerRadius,draw.size.center.y + innerRadius)
    // For example, sweepStart 0.1, sweepEnd 0.35 and rotationProgress 0.05 give a start of 54 and
    // a sweep of 90; the rotation term cancels out of the sweep.
    val startAngle = (this@ProgressRingPainter.sweepStart.value + this@ProgressRingPainter.rotationProgress.value) * 360.0f
    val sweepAngle = (this@ProgressRingPainter.sweepEnd.value + this@ProgressRingPainter.rotationProgress.value) * 360.0f - startAngle
    draw.drawArc(this@ProgressRingPainter.ringColor.value,startAngle,sweepAngle,false,progressRingBounds.topLeft,
        progressRingBounds.size,this@ProgressRingPainter.ringAlpha.value,
        Stroke(width = this@ProgressRingPainter.strokeWidth.value.toPx(), cap = StrokeCap.Square))
    if (this@ProgressRingPainter.isVisible.value) this@ProgressRingPainter.drawIndicatorHead(draw,startAngle,sweepAngle,progressRingBounds)}
  }

  /**
   * Builds a triangle with its base from the origin to ringScale times innerOffsetX and its apex
   * at half that width, ringScale times innerOffsetY down. It moves the shape so the base centers
   * on the ring radius right of center, half a stroke lower, then rotates it by start plus sweep
   * so it sits at the arc's end.
   */
  fun drawIndicatorHead(draw: DrawScope, startAngle: Float, sweepAngle: Float, ovalRect: Rect): Unit
      {
    with(draw) {
    // The same Path object is rebuilt on every draw, so its previous contours must be cleared
    // first.
    this@ProgressRingPainter.getPath().reset()
    this@ProgressRingPainter.getPath().moveTo(0.0f,0.0f)
    this@ProgressRingPainter.getPath().lineTo(this@ProgressRingPainter.ringScale.value *
        this@ProgressRingPainter.innerOffsetX.value.toPx(),0.0f)

    this@ProgressRingPainter.getPath().lineTo(this@ProgressRingPainter.ringScale.value *
        this@ProgressRingPainter.innerOffsetX.value.toPx() / 2,
        this@ProgressRingPainter.ringScale.value * this@ProgressRingPainter.innerOffsetY.value.toPx())

    val radius = kotlin.math.min(ovalRect.width,ovalRect.height) / 2.0f
    val headInset = this@ProgressRingPainter.ringScale.value * this@ProgressRingPainter.innerOffsetX.value.toPx() / 2.0f
    this@ProgressRingPainter.getPath().translate(Offset(ovalRect.center.x + radius - headInset,
        this@ProgressRingPainter.strokeWidth.value.toPx() / 2.0f + ovalRect.center.y))
    this@ProgressRingPainter.getPath().close()
    draw.rotate(startAngle + sweepAngle, draw.center) {
      draw.drawPath(this@ProgressRingPainter.getPath(),this@ProgressRingPainter.ringColor.value,
          this@ProgressRingPainter.ringAlpha.value)
    }
    }
  }

  fun getPath(): Path = this.pathLazy.value
}
