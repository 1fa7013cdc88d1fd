/*
 * Exposes Compose's LinearEasing as the static field d on object w_2.
 */
package u

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/**
 * Compose animation's easings (EasingKt) under the name the shrinker gave them (`u` is the animation core, as `u.c_2.r`
 * is tween): `d` is the fourth in EasingKt's order (FastOutSlowIn, LinearOutSlowIn, FastOutLinearIn, Linear), LinearEasing.
 */
object w_2 {
    /**
     * JvmField lets Java read w_2.d as a plain static field without a getter.
     */
    @JvmField
    val d: Easing = LinearEasing
}
