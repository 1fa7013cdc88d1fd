/*
 * Defines a part holding a growable list of nullable items that starts empty with zero capacity.
 */
package app.registry

import parts.Part
import parts.PartType

class ListPart : Part {
    override val type: PartType = TYPE

    val items: MutableList<Any?> = ArrayList(0)

    companion object {
        val TYPE = PartType(ListPart::class)
    }
}
