/*
 * Builds one frame of the progress ring. It keeps a single ProgressRingPainter across
 * recompositions and copies values into that painter's states: geometry from ringState, head
 * visibility and alpha from the constructor values and progressSource, and angles from arcState.
 * It then crossfades, keyed on progressSource.refreshing(), through RefreshingContent between a
 * spinner and that painter. Because the painter is remembered, each recomposition updates the same
 * state objects instead of making a new painter.
 */
package progressring

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose2.ComposableLambdaHolder
import app.ui.onboarding.StatsUiKt

/**
 * The core Composable UI for the progress ring widget.
 */
class ProgressRingContent(
  val ringState: ProgressSource,
  val isRefreshing: Boolean,
  val progressSource: AppMediator,
  val color: Color,
  val isAnimated: Boolean,
  val maxProgress: Float,
  val arcState: PlanHolder,
) : Function2<Composer, Int, Unit> {

  /**
   * Remembers the ring painter, updates it from the current state and crossfades
   * between the ring and the refreshing spinner.
   */
  override fun invoke(composer: Composer, intValue: Int): Unit {
    // When the masked flags equal 2 and the composer allows skipping, the whole body is skipped
    // and the painter keeps the values it was last given.
    if ((intValue and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceableGroup(1756693181)
      var remembered = composer.rememberedValue()
      // The first composition finds Composer.Empty and stores a new painter, and later passes
      // reuse that stored instance.
      if (remembered == Composer.Empty) {
        remembered = ProgressRingPainter()
        composer.updateRememberedValue(remembered)
      }
      val innerContentLambda = remembered as ProgressRingPainter
      composer.endReplaceableGroup()

      // Update UI state values based on the current ring configuration.
      innerContentLambda.paddingStart.value = ringState.arcRadius
      innerContentLambda.strokeWidth.value = ringState.strokeWidth
      innerContentLambda.innerOffsetX.value = ringState.arrowWidth
      innerContentLambda.innerOffsetY.value = ringState.arrowHeight
      
      // The arrow head is drawn only while isRefreshing is set and the source does not yet report
      // refreshing.
      val style1 = isRefreshing && !progressSource.refreshing()
      innerContentLambda.isVisible.value = style1

      innerContentLambda.ringColor.value = color

      // Alpha is the indicator offset divided by maxProgress, passed to StatsUiKt.coerceIn with
      // bounds 0 and 1; for example, offset 30 with maxProgress 60 gives 0.5. When animation is
      // off, alpha is fixed at 1.
      val f = if (isAnimated) {
        StatsUiKt.coerceIn(progressSource.indicatorOffset() / maxProgress, 0f, 1f)
      } else {
        1.0f
      }
      innerContentLambda.ringAlpha.value = f

      innerContentLambda.sweepStart.value = arcState.sweepStart.value
      innerContentLambda.sweepEnd.value = arcState.sweepEnd.value
      innerContentLambda.rotationProgress.value = arcState.rotation.value
      innerContentLambda.ringScale.value = arcState.arrowScale.value

      // Transition between the ring painter and the refreshing spinner.
      Crossfade(
        progressSource.refreshing(),
        null,
        tween<Float>(100),
        null,
        ComposableLambdaHolder.obtain(
          39176424,
          RefreshingContent(ringState, color, innerContentLambda),
          composer
        ),
        composer,
        24960,
        10
      )
    }
  }
}
