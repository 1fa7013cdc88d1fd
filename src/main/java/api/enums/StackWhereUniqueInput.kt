package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Only id is taken from the caller. identifier is fixed to Optional.Absent, so every instance selects
 * by id alone.
 */
class StackWhereUniqueInput(
  id: Optional.Present<Any?>
) {
  val id: Optional<Any?> = id
  val identifier: Optional<Any?> = Optional.Absent

  /**
   * identifier always holds Optional.Absent, so equality depends on id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StackWhereUniqueInput) return false
    if (id != other.id) return false
    if (identifier != other.identifier) return false
    return true
  }

  /**
   * This is the standard 31-multiplier combination of id and identifier. It stays consistent with
   * equals because both compare the same two fields.
   */
  override fun hashCode(): Int {
    var h0 = id.hashCode()
    h0 = h0 * 31
    h0 = h0 + identifier.hashCode()
    return h0
  }

  override fun toString(): String {
    return "StackWhereUniqueInput(id=$id, identifier=$identifier)"
  }
}
