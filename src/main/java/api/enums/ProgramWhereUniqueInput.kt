package api.enums

import app.adapters.EmptyCodec
import fields.FieldFilter

/**
 * Only id must be given. The other filters default to EmptyCodec.
 */
class ProgramWhereUniqueInput(
    val id: FieldFilter,
    val identifier: FieldFilter = EmptyCodec,
    val cardPosition: FieldFilter = EmptyCodec,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramWhereUniqueInput) return false

        if (id != other.id) return false
        if (identifier != other.identifier) return false
        if (cardPosition != other.cardPosition) return false

        return true
    }

    /**
     * The hash follows the same fields as equals, folded together with factor 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + cardPosition.hashCode()
        return result
    }

    override fun toString(): String = "ProgramWhereUniqueInput(id=$id, identifier=$identifier, cardPosition=$cardPosition)"
}
