package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Only id comes from the caller. name is always Optional.Absent, so a lookup built this way identifies
 * the survey by id alone.
 */
class SurveyWhereUniqueInput(
  id: Optional.Present<Any?>
) {
  val id: Optional<Any?> = id
  val name: Optional<Any?> = Optional.Absent

  /**
   * name is fixed to Optional.Absent, so in practice instances differ only by id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SurveyWhereUniqueInput) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  /**
   * This is the standard 31-multiplier combination over the same fields equals compares.
   */
  override fun hashCode(): Int {
    var h0 = id.hashCode()
    h0 = h0 * 31
    h0 = h0 + name.hashCode()
    return h0
  }

  override fun toString(): String {
    return "SurveyWhereUniqueInput(id=$id, name=$name)"
  }
}
