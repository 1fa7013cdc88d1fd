/*
 * A node with no expression, which always evaluates to the property's fallback value for the given
 * state.
 */
package script.interp

import remap.RemapFallback
import remapstate.RemapState

object PassThroughNode : Node {
    override fun evaluate(property: RemapFallback, state: RemapState): Any? {
        return property.fallback(state)
    }
}
