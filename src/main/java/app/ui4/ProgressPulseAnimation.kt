/*
 * Plays one of three animations on a shared progress value, chosen by type, and only if the
 * isActive flag reads true at the start. Type 0 pulses up to 1 and back to 0, type 1 moves to just
 * under full, and any other type moves to full.
 */
package app.ui4

import app.animation.AnimatedValue
import app.animation.AnimationSpecs
import app.animation.Easings
import app.runtime.MutableFlag

public class ProgressPulseAnimation(
    private val type: Int,
    private val isActive: MutableFlag<Boolean>,
    private val progress: AnimatedValue
) {
    public suspend fun run() {
        // The flag is checked only at the start of each branch and is not read again while the
        // animations run.
        when (type) {
            0 -> {
                if (!isActive.value) return

                // Rise to full, then fall back to zero
                progress.animateTo(
                    targetValue = 1.0f,
                    animationSpec = AnimationSpecs.tween(
                        durationMillis = 400,
                        easing = Easings.rising
                    )
                )

                // Starts once the rise's call returns, so one pulse is two 400 ms tweens in
                // sequence.
                progress.animateTo(
                    targetValue = 0.0f,
                    animationSpec = AnimationSpecs.tween(
                        durationMillis = 400,
                        easing = Easings.falling
                    )
                )
            }

            1 -> {
                if (!isActive.value) return

                try {
                    progress.animateTo(targetValue = 0.99f)
                } catch (e: Exception) {
                    // If the first call throws an Exception, the value is sent to 0.98 instead.
                    progress.animateTo(targetValue = 0.98f)
                }
            }

            else -> {
                if (isActive.value) {
                    progress.animateTo(targetValue = 1.0f)
                }
            }
        }
    }
}
