package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

class CourseListWhereUniqueInput(
    val identifier: Optional<String>
) {
    /**
     * The id is fixed at Optional.Absent, so two instances are equal exactly when their identifier
     * inputs are equal.
     */
    val id: Optional<Int> = Optional.Absent

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseListWhereUniqueInput) return false
        return id == other.id && identifier == other.identifier
    }

    /**
     * Mixes id and identifier with the factor 31, keeping the hash consistent with equals.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + identifier.hashCode()

    override fun toString(): String = "CourseListWhereUniqueInput(id=$id, identifier=$identifier)"
}
