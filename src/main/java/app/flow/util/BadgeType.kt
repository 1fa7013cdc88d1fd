/*
 * A single-method interface, so a lambda taking the remap state and a value can implement it.
 */
package app.flow.util

import app.flow.remap.RemapState

/** Written new (named only by Transforms.applyTransform): a transform applied to a value in a remap state. */
fun interface BadgeType {
    fun apply(state: RemapState, value: Any?): Any?
}
