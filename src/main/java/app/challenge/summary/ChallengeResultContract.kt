/*
 * Read-only summary of a finished challenge: display strings, badge progress, result rows and
 * personal points, plus a close action.
 */
package app.challenge.summary

interface ChallengeResultContract {
    val statusText: String?
    val name: String
    val metric: String
    val pointsText: String
    val multiplierText: String
    val badgeProgress: BadgeProgress
    val communityResults: List<ChallengeResultItem>?
    val soloResults: List<ChallengeResultItem>
    val personalPoints: PersonalPoints

    fun close()
}
