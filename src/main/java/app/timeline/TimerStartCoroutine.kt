package app.timeline

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.util2.Composables
import u.w_2

/*
 * Snaps to the target when the round moves past the last one seen,
 * otherwise animates back to 1 over `round` milliseconds.
 */
internal class TimerStartCoroutine(
    private val round: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float
) {
    suspend fun run() {
        // Comparing against the shared lastRound means only a round higher than any seen since the
        // last reset jumps; a repeated or lower round animates instead.
        if (round > Composables.lastRound) {
            Composables.lastRound = round;
            animatable.animateTo(targetValue, tween(0))
        } else {
            Composables.lastRound = round;
            // A round of 0 or below would give a zero or negative duration, so it falls back to 1
            // ms.
            animatable.animateTo(1f, tween(durationMillis = round.takeIf { it > 0 }
                ?: 1, easing = w_2.d))
        }

    }

}
