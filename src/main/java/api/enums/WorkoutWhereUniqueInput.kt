package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

class WorkoutWhereUniqueInput(
    val identifier: Optional<String>
) {
    /**
     * The id is always Optional.Absent and cannot be set, so equality and hashing in practice depend
     * only on identifier.
     */
    val id: Optional<Int> = Optional.Absent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutWhereUniqueInput) return false
        return id == other.id && identifier == other.identifier
    }

    /**
     * Combines id and identifier with the factor 31, matching the fields compared in equals.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + identifier.hashCode()

    override fun toString(): String = "WorkoutWhereUniqueInput(id=$id, identifier=$identifier)"
}
