/*
 * Defines a data-free marker part; every instance reports the shared companion TYPE.
 */
package app.registry

import parts.Marker
import parts.PartType

class MarkerPart() : Marker {
    override val type: PartType = TYPE

    companion object {
        val TYPE = PartType(MarkerPart::class)
    }
}
