/*
 * Captures content, modifier, both transitions, alignment, label, spec and flags, and on each call
 * hands them to a_2.a together with the composer it was given.
 */
package app.animation2

import app.runtime.Composer
import app.runtime.updateChangedFlags
import composable.ComposableLambda
import ui.Alignment
import ui.Modifier

class AnimatedContentBinder(
    private val content: Any?,
    private val modifier: Modifier,
    private val enterTransition: Function1<Any?, Any?>,
    private val alignment: Alignment,
    private val label: String,
    private val exitTransition: Function1<Any?, Any?>,
    private val transitionSpec: ComposableLambda,
    private val flags: Int,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get bit 1 set before going through updateChangedFlags, and the stored
        // changed field is passed on rather than the changed argument of invoke.
        androidx.compose.animation.a_2.a(
            content,
            modifier,
            enterTransition,
            alignment,
            label,
            exitTransition,
            transitionSpec,
            composer,
            updateChangedFlags(flags or 1),
            this.changed
        )
    }
}
