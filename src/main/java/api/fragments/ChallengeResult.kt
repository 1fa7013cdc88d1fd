/*
 * Holds a challenge's optional point total and optional list of rules as fragment data. Equality,
 * hashing and the text form all depend on both properties.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * A challenge's total points and its scoring rules.
 */
class ChallengeResult(

    /**
     * The total number of points.
     */
    val totalPoints: Int?,
        val rules: List<Rule?>?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ChallengeResult) return false
    if (totalPoints != other.totalPoints) return false
    if (rules != other.rules) return false

    return true
  }

  /**
   * Combines both properties with a multiplier of 31, and a null counts as 0. For example,
   * totalPoints = 1 with rules = null hashes to 31 * 1 + 0 = 31.
   */
  override fun hashCode(): Int {
    var result = totalPoints?.hashCode() ?: 0
    result = 31 * result + (rules?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "ApolloChallengeResult(totalPoints=${this.totalPoints}, rules=${this.rules})"}
