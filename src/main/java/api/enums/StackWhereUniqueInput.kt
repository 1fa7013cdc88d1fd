package api.enums

import app.adapters.EmptyCodec
import app.adapters.Present
import fields.FieldFilter

/**
 * Only id is taken from the caller. identifier is fixed to EmptyCodec, so every instance selects
 * by id alone.
 */
class StackWhereUniqueInput(
  id: Present
) {
  val id: FieldFilter = id
  val identifier: FieldFilter = EmptyCodec

  /**
   * identifier always holds EmptyCodec, so equality depends on id.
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
