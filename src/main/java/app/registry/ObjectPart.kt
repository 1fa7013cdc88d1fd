/*
 * Defines a node part that carries no data beyond the shared companion TYPE.
 */
package app.registry

import parts.Node
import parts.PartType

class ObjectPart(): Node {
    override val type: PartType = TYPE

    companion object {
        val TYPE = PartType(ObjectPart::class)
    }
}
