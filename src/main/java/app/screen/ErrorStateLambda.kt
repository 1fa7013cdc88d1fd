/*
 * Renders an error message with a retry action as a lazy-list item, choosing the message and the
 * RetryLambda index by caseIndex. Each case casts its three arguments to an item scope, a Composer
 * and change flags. When shouldExecute allows, it runs ReaderErrors.show; otherwise it skips to
 * the group end. The retry callback is kept in the composer's remembered slot and rebuilt only
 * when state is a different instance. Case 0 and the fallback show the workouts-loading message,
 * with RetryLambda indices 1 and 5; case 1 shows the leaderboard message with index 3.
 */
package app.screen

import com.cynenix.android.R
import common.ReaderErrors
import paging.PagingItems
import runtime.Composer
import app.runtime.ComposerConstants

@Suppress("UNCHECKED_CAST")
class ErrorStateLambda(
    val state: PagingItems,
    val caseIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (caseIndex) {
      0 -> {
        val `$this$item` = p1 as androidx.compose.foundation.lazy.a_2
        val `$composer` = p2 as Composer
        val `$changed` = p3 as Int
        // The second argument is false only when bits 0 and 4 of $changed equal 16, meaning bit 4
        // is set and bit 0 is clear; any other combination forces it true.
        if (`$composer`.shouldExecute((`$changed` and 1),
            (`$changed` and 0x11) != 16)) {
          val param = state
          val invalid = `$composer`.changedInstance(param)
          var it = `$composer`.rememberedValue()
          // On first composition the slot holds ComposerConstants.EMPTY, so a RetryLambda is built
          // and stored; later passes with the same state instance reuse the stored callback.
          if (invalid || it === ComposerConstants.EMPTY) {
            it = RetryLambda(param, 1)
            `$composer`.updateRememberedValue(it)
          }
          ReaderErrors.show(R.string.error_workouts_loading, it as () -> Unit, `$composer`, 6)
        } else {
          `$composer`.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        val `$this$item` = p1 as androidx.compose.foundation.lazy.a_2
        val `$composer` = p2 as Composer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute((`$changed` and 1),
            (`$changed` and 0x11) != 16)) {
          val param = state
          val invalid = `$composer`.changedInstance(param)
          var it = `$composer`.rememberedValue()
          if (invalid || it === ComposerConstants.EMPTY) {
            it = RetryLambda(param, 3)
            `$composer`.updateRememberedValue(it)
          }
          ReaderErrors.show(R.string.error_leaderboard_loading, it as () -> Unit, `$composer`, 6)
        } else {
          `$composer`.skipToGroupEnd()
        }
        return Unit
      }
    }
    // Every caseIndex other than 0 and 1 reaches this fallback, which shows the workouts message
    // with RetryLambda index 5.
    val `$this$item` = p1 as androidx.compose.foundation.lazy.a_2
    val `$composer` = p2 as Composer
    val `$changed` = p3 as Int
    if (`$composer`.shouldExecute((`$changed` and 1),
        (`$changed` and 0x11) != 16)) {
      val param = state
      val invalid = `$composer`.changedInstance(param)
      var it = `$composer`.rememberedValue()
      if (invalid || it === ComposerConstants.EMPTY) {
        it = RetryLambda(param, 5)
        `$composer`.updateRememberedValue(it)
      }
      ReaderErrors.show(R.string.error_workouts_loading, it as () -> Unit, `$composer`, 6)
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
