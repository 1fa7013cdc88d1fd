package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.ui.helpers.HashHelper
class CreateUserProfileInput(
  val email: String,
  val username: String
) {
  /**
   * weightInKg, dateOfBirth and gender all end up holding the same Optional.Absent object, because each
   * is initialized from the one above it in declaration order.
   */
  val weightInKg: Optional<Any?> = Optional.Absent
  val dateOfBirth: Optional<Any?> = weightInKg
  val gender: Optional<Any?> = dateOfBirth

  /**
   * Equality compares all five fields. Since the three filters always share Optional.Absent, in
   * practice only email and username can tell two instances apart.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateUserProfileInput) return false
    if (email != other.email) return false
    if (username != other.username) return false
    if (weightInKg != other.weightInKg) return false
    if (dateOfBirth != other.dateOfBirth) return false
    if (gender != other.gender) return false
    return true
  }

  override fun hashCode(): Int {
    var h0 = email.hashCode()
    // 29791 is 31 * 31 * 31. This matches the usual 31-multiplier chain, folded into one step
    // before username is mixed in.
    h0 = h0 * 29791
    h0 = HashHelper.mixString(h0, 31, username)
    h0 = HashHelper.mixHashValue(weightInKg, h0, 31)
    h0 = HashHelper.mixHashValue(dateOfBirth, h0, 31)
    h0 = HashHelper.mixHashValue(gender, h0, 31)
    return h0
  }

  override fun toString(): String {
    // The label text includes firstName, lastName and anonymousId, but those have no fields here.
    // They always print empty.
    val sb = HashHelper.startToString("CreateUserProfileInput(email=", this.email, ", firstName=, lastName=, username=", this.username, ", weightInKg=")
    HashHelper.appendFields(sb, this.weightInKg, ", dateOfBirth=", this.dateOfBirth, ", gender=")
    sb.append(this.gender)
    sb.append(", anonymousId=)")
    return sb.toString()
  }
}
