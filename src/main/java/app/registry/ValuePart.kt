/*
 * Defines a valued part holding a mutable list of non-null values that starts empty, under the
 * shared TYPE.
 */
package app.registry

import parts.PartType
import parts.Valued

class ValuePart() : Valued {
    override val type: PartType = TYPE
    val values: MutableList<Any> = mutableListOf()
    companion object {
        val TYPE = PartType(ValuePart::class)
    }
}
