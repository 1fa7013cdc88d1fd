/*
 * Two factories for Compose's default fade transitions, one entering and one leaving.
 */
package app.animation2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** Compose animation's enter and exit transitions under the shrinker's names, as the tracker screens use them: `b` fades in, `h` fades out. */
object g0_2 {
    /**
     * With no arguments the fade starts fully transparent and runs on Compose's default spring.
     */
    fun b(): EnterTransition = fadeIn()
    fun h(): ExitTransition = fadeOut()
}
