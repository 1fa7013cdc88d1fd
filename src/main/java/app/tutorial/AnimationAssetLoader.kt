/*
 * Maps kind to a bundled JSON animation path, then suspends to return a LottieComposition built
 * from the bytes obtained for that path.
 */
package app.tutorial

import com.airbnb.lottie.LottieComposition as b_2
import app.compose.state.u_2

class AnimationAssetLoader(val kind: Int) : suspend () -> b_2 {

    override suspend fun invoke(): b_2 {
        // Kinds 1 and 2 share the white checkmark; any kind other than 0, 1 or 2 gets the black
        // one.
        val path = when (kind) {
            0 -> "composeResources/com.cynenix.base/files/tap_the_app_animation.json"
            1 -> "composeResources/com.cynenix.base/files/checkmark_animation_white.json"
            2 -> "composeResources/com.cynenix.base/files/checkmark_animation_white.json"
            else -> "composeResources/com.cynenix.base/files/checkmark_animation_black.json"
        }
        val bytes = u_2.a.a(path) as ByteArray
        return b_2(l00.t_2.o0(bytes))
    }
}
