/*
 * Marks the scope disabled only when not enabled and the provider returns true.
 */
package app.animation2

import graphics.PropertyScope

class VisibilityUpdater(
    private val enabled : Boolean,
    private val provider : Function0<Boolean>
) : Function1<PropertyScope, Unit> {
    override fun invoke(it: PropertyScope) {
        // Because of short-circuiting, the provider is never called while enabled is true.
        it.setDisabled(!enabled && provider())
    }
}
