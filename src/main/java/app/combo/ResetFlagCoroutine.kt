/*
 * Waits 600 ms for kind 0, else 5000 ms, then hides the entry only if its message still matches
 * that kind's, so a newer message set meanwhile stays visible.
 */
package app.combo

import kotlinx.coroutines.delay

internal suspend fun ResetFlagCoroutine(
    stateEntry: RetrofitBuilder,
    kind: Int
) {
    when (kind) {
        0 -> {
            delay(600)
            if (stateEntry.message == "ROUND_START_COUNTDOWN") {
                stateEntry.isVisible.value = false
            }
        }

        else -> {
            delay(5000)
            if (stateEntry.message == "UNTRACKED_SEGMENT") {
                stateEntry.isVisible.value = false
            }
        }
    }
}
