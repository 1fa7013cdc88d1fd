/*
 * Holds a mutable flag and entry list and bases both equality and hashing on the two together, so
 * changing either one while the part sits in a hashed collection changes its hash.
 */
package app.registry

import parts.Flagged
import parts.PartType

class FlaggedPart(

) : Flagged {
    override val type: PartType = TYPE

    var flag: Boolean = false

    val entries: MutableList<Any> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals a FlaggedPart.
        if (javaClass != other?.javaClass) return false
        other as FlaggedPart
        return flag == other.flag && entries == other.entries
    }

    override fun hashCode(): Int = entries.hashCode() + flag.hashCode() * 31

    companion object {
        val TYPE = PartType(FlaggedPart::class)
    }
}
