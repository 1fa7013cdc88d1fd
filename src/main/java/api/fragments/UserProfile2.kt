/*
 * Holds a user's profile as fragment data. It has required identity and name strings and an email,
 * an optional weight, dates and gender, nested Subscription, Pictures and Segmentation values, and
 * four required lists. Equality and hashing cover all seventeen properties, so two profiles match
 * only when every field compares equal, including list contents and nested values through their
 * own equals. UserProfileAdapter builds instances from JSON and writes them back.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.Gender
/**
 * A user's profile: personal data, subscription, pictures, segmentation and workout ids.
 */
 class UserProfile2(
  val id: String,
  val authId: String,
  val username: String,
  val firstName: String,
  val lastName: String,
  val weightInKg: Double?,
  val dateOfBirth: String?,
  val createdAt: String?,
  val gender: Gender?,
  val email: String,
  val subscription: Subscription?,
  val pictures: Pictures?,
  val segmentation: Segmentation?,
  val trackedWorkoutCompletedIds: ArrayList<Any?>,
  val workoutCompletedIds: ArrayList<Any?>,
  val workoutBookmarkedIds: ArrayList<Any?>,
  val preferredModalities: ArrayList<Any?>,
) : Fragment.Data {

  override fun equals(other: Any?): Boolean {
    // Distinct references fall through to the field-by-field comparison. The else branch covers a
    // profile compared with itself.
    if (this !== other) {

    if (other !is UserProfile2) return false
    if (id != other.id) return false
    if (authId != other.authId) return false
    if (username != other.username) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (weightInKg != other.weightInKg) return false
    if (dateOfBirth != other.dateOfBirth) return false
    if (createdAt != other.createdAt) return false
    if (gender != other.gender) return false
    if (email != other.email) return false
    if (subscription != other.subscription) return false
    if (pictures != other.pictures) return false
    if (segmentation != other.segmentation) return false
    // The lists compare by contents and order, so [1, 2] and [2, 1] differ.
    if (trackedWorkoutCompletedIds != other.trackedWorkoutCompletedIds) return false
    if (workoutCompletedIds != other.workoutCompletedIds) return false
    if (workoutBookmarkedIds != other.workoutBookmarkedIds) return false
    if (preferredModalities != other.preferredModalities) return false

    return true
}else{
  return true
}
  }

  /**
   * Folds each property in the order equals checks them, multiplying the running result by 31
   * before adding the next hash. Every field hashed here must also be compared in equals, or equal
   * profiles could get different hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + authId.hashCode()
    result = 31 * result + username.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    // A null optional property contributes 0. For example, a null weightInKg leaves the running
    // value at 31 * result.
    result = 31 * result + (weightInKg?.hashCode() ?: 0)
    result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
    result = 31 * result + (createdAt?.hashCode() ?: 0)
    result = 31 * result + (gender?.hashCode() ?: 0)
    result = 31 * result + email.hashCode()
    result = 31 * result + (subscription?.hashCode() ?: 0)
    result = 31 * result + (pictures?.hashCode() ?: 0)
    result = 31 * result + (segmentation?.hashCode() ?: 0)
    // List hashes depend on element values and their order, which matches the list comparison in
    // equals.
    result = 31 * result + trackedWorkoutCompletedIds.hashCode()
    result = 31 * result + workoutCompletedIds.hashCode()
    result = 31 * result + workoutBookmarkedIds.hashCode()
    result = 31 * result + preferredModalities.hashCode()
    return result
  }

  /**
   * The text includes every property, email and date of birth among them, so anything that logs a
   * profile logs those too.
   */
  override fun toString(): String =
      "ApolloUserProfile(id=${this.id}, authId=${this.authId}, username=${this.username}, firstName=${this.firstName}, lastName=${this.lastName}, weightInKg=${this.weightInKg}, dateOfBirth=${this.dateOfBirth}, createdAt=${this.createdAt}, gender=${this.gender}, email=${this.email}, subscription=${this.subscription}, pictures=${this.pictures}, segmentation=${this.segmentation}, trackedWorkoutCompletedIds=${this.trackedWorkoutCompletedIds}, workoutCompletedIds=${this.workoutCompletedIds}, workoutBookmarkedIds=${this.workoutBookmarkedIds}, preferredModalities=${this.preferredModalities})"
}
