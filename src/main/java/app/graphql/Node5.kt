/*
 * Holds the fields of one challenge node: its identity, type, text, end date, badge, user and
 * community totals, and earned badges. Every field except the last four is required.
 */
package app.graphql

import api.enums.ChallengeType

data class Node5 (
  val id: String,
  val identifier: String,
  val type: ChallengeType,
  val title: String,
  val description: String,
  val endDate: Any,
  val badge: Badge4?,
  val userResult: TotalPoints?,
  val communityResult: TotalPoints?,
  val highestEarnedBadgeLevelId: String?,
  val earnedBadges: ArrayList<*>,
) {
  /**
   * The printed label is Node rather than the class name, so logs read the same as the other
   * renamed models.
   */
  override fun toString(): String =
    "Node(id=$id, identifier=$identifier, type=$type, title=$title, description=$description, " +
      "endDate=$endDate, badge=$badge, userResult=$userResult, communityResult=$communityResult, " +
      "highestEarnedBadgeLevelId=$highestEarnedBadgeLevelId, earnedBadges=$earnedBadges)"
}
