/*
 * Adapts the node's hasMoreContent query to MoreContentCheck, reading the interval reference's
 * current element on each call.
 */
package ui.state

import bounds.MoreContentCheck
import kotlin.jvm.internal.Ref

class CheckCondition(
    val node: BeyondBoundsNode,
    val interval: Ref.ObjectRef<*>,
    val direction: Int
) : MoreContentCheck {
    override fun hasMoreContent(): Boolean {
        return node.hasMoreContent(interval.element as BoundsInterval?, direction)
    }
}
