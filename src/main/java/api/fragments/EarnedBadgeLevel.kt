package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * A badge level that was earned, with the time it was earned.
 */
class EarnedBadgeLevel(

    /**
     * The ID of the earned badge level.
     */
    val id: String,
    /**
     * When the badge level was earned.
     */
    val earnedAt: String,
) : Fragment.Data {
  /**
   * Equal when id and earned time are equal; both are non-null, so no null handling is needed.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is EarnedBadgeLevel) return false
    if (id != other.id) return false
    if (earnedAt != other.earnedAt) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes id, then earned time, matching the fields equals compares.
    var result = id.hashCode()
    result = 31 * result + earnedAt.hashCode()
    return result
  }

  override fun toString(): String = "ApolloEarnedBadgeLevel(id=${this.id}, earnedAt=${this.earnedAt})"}
