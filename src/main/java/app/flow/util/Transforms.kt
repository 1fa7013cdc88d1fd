/*
 * Runs a value through an optional transform with the remap state, or returns it unchanged.
 */
package app.flow.util

import app.flow.remap.RemapState

object Transforms {

    fun applyTransform(transform: BadgeType?, value: Any?, state: RemapState): Any? =
        if (transform == null) value else transform.apply(state, value)

    val ZERO = 0

}
