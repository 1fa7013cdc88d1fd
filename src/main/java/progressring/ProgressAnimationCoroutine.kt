package progressring

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the indicator offset to the refreshing position, or back to zero when not refreshing.
 */
class ProgressAnimationCoroutine(
  val state: AppMediator,
  val baseOffset: Int,
  val extraOffset: Float,
  val offsetState: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val sizes = DefaultRingSizes
    val floatValue = offsetState.value
    // The target is baseOffset + extraOffset while refreshing, otherwise 0.
    val target = if (state.refreshing()) baseOffset + extraOffset else 0.0f
    // The animation starts from the current value, so an interrupted animation continues from
    // where it stopped.
    animate(floatValue, target) { value, _ -> offsetState.value = value }
  }
}
