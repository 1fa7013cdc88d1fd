/*
 * Holds one node with its badge, progress, content id lists, earned badges and workout count
 * stats, and toString prints every field.
 */
package app.graphql

data class Node4(
  val id: String,
  val identifier: Int,
  val name: String,
  val badgeDescription: String?,
  val cardTitle: String,
  val badge: Badge3?,
  val progress: Double,
  val contentIds: ArrayList<*>,
  val completedContentIds: ArrayList<*>,
  val highestEarnedBadgeLevelId: String?,
  val earnedBadges: ArrayList<*>,
  val stats: WorkoutCountStats,
  val hidden: Boolean?,
) {
  override fun toString(): String =
      "Node(id=$id, identifier=$identifier, name=$name, badgeDescription=$badgeDescription, cardTitle=$cardTitle, badge=$badge, progress=$progress, contentIds=$contentIds, completedContentIds=$completedContentIds, highestEarnedBadgeLevelId=$highestEarnedBadgeLevelId, earnedBadges=$earnedBadges, stats=$stats, hidden=$hidden)"
}
