package api.enums

import app.adapters.EmptyCodec
import app.adapters.Present
import fields.FieldFilter

/**
 * Only id comes from the caller. name is always EmptyCodec, so a lookup built this way identifies
 * the survey by id alone.
 */
class SurveyWhereUniqueInput(
  id: Present
) {
  val id: FieldFilter = id
  val name: FieldFilter = EmptyCodec

  /**
   * name is fixed to EmptyCodec, so in practice instances differ only by id.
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
