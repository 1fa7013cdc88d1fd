package progressring

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/**
 * Composable lambda that shows the progress ring indicator for the given state and Dp value.
 */
object ProgressRingComposable : Function4<AppMediator, Dp,
    Composer, Int, Unit> {
  override fun invoke(state: AppMediator, dp: Dp, composer: Composer, intValue: Int): Unit
      {
    // When the caller has not supplied state's change bits, they are computed here: 4 means
    // changed, 2 means unchanged.
    var i = if (((intValue and 14) == 0)) {
      (if (composer.changed(state)) { 4 } else { 2 }) or intValue
    }
 else  { intValue }
    if (((intValue and 112) == 0)) {
      i = i or if (composer.changed(dp.value)) { 32 } else { 16 }
    }
    // A masked value of 146 means both arguments are unchanged. Only then may the body be skipped.
    if (i and 731 == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    }
 else  { ProgressRingIndicator(state,dp,null, false,false, 0L,0L,null, 0.0f,0.0f, composer,i and 126) }
  }
}
