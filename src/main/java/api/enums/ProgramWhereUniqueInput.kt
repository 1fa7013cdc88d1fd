/*
 * Holds the filter values that pick out one program as Apollo Optional wrappers, and gives the
 * class value equality, a matching hash and a readable string form.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Only id must be given. The other filters default to Optional.Absent.
 */
class ProgramWhereUniqueInput(
    val id: Optional<Any?>,
    val identifier: Optional<Any?> = Optional.Absent,
    val cardPosition: Optional<Any?> = Optional.Absent,
) {
    /**
     * Inputs are equal only when all three wrappers are equal, so an Absent field does not match a
     * Present one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramWhereUniqueInput) return false

        if (id != other.id) return false
        if (identifier != other.identifier) return false
        if (cardPosition != other.cardPosition) return false

        return true
    }

    /**
     * Folds the three wrapper hashes with the factor 31, so equal inputs always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + cardPosition.hashCode()
        return result
    }

    override fun toString(): String = "ProgramWhereUniqueInput(id=$id, identifier=$identifier, cardPosition=$cardPosition)"
}
