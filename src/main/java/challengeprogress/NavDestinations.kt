/*
 * Keeps the progress report's route pattern, which has challenge as its only path argument.
 */
package challengeprogress

/** The nav graph's /challengeProgressReport/{challenge} destination; no route object of the first commit describes it. */
object ChallengeProgressReportDestination {
    const val route = "/challengeProgressReport/{challenge}"
}
