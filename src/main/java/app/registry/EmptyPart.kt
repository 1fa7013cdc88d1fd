/*
 * Defines a part that carries no data; every instance reports the shared companion TYPE.
 */
package app.registry

import parts.Empty
import parts.PartType

class EmptyPart() : Empty {
    override val type: PartType = TYPE

    companion object {
        val TYPE = PartType(EmptyPart::class)
    }
}
