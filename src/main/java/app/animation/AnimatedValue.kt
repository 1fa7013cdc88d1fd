/*
 * Shorter names for Compose animation pieces on float values: the Animatable type, a tween builder
 * and the two standard easing curves.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Compose's float Animatable under the name app/ui4/ProgressPulseAnimation imports. */
typealias AnimatedValue = Animatable<Float, AnimationVector1D>

/** Compose's tween for float animations, as app/ui4/ProgressPulseAnimation builds its pulse. */
object AnimationSpecs {
    // Passes straight to Compose's tween, so the delay keeps its default of zero and the spec fits
    // any Float animation.
    fun tween(durationMillis: Int, easing: Easing): AnimationSpec<Float> =
        androidx.compose.animation.core.tween(durationMillis = durationMillis, easing = easing)
}

/** The pulse's curves: it rises fast and settles, then falls slowly and leaves fast. */
object Easings {
    val rising: Easing = FastOutSlowInEasing
    val falling: Easing = FastOutLinearInEasing
}
