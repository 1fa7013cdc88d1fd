/*
 * Gives a challenge dialog its texts, its badge image and two actions.
 */
package app.challenge

interface ChallengeActions {
    val summary: String
    val name: String
    val imageUrl: String
    val badgeLabel: String
    fun onViewAchievementsClick()
    fun dismiss()
}
