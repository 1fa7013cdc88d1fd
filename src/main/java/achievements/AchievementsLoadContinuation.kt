/*
 * Appends one store result for the provider's user to the shared source list; caseId 0, 1 and 2
 * pick name, status and state, and any other value picks labels minus community challenges.
 */
package achievements

class AchievementsLoadContinuation(
  private val source: MutableList<Any?>,
  private val input: AchievementProvider,
  private val caseId:Int,
) {

    suspend fun invokeSuspend(): Boolean {
        // A null fetch adds nothing, so addAll returns false.
        return source.addAll(if (caseId == 0) input.store.fetchName(input.userId) ?: emptyList() else if (caseId == 1) input.store.fetchStatus(
            input.userId
        ) ?: emptyList() else if(caseId == 2) input.store.fetchState(
            input.userId
        ) ?: emptyList() else input.store.fetchLabel(
            input.userId
        )?.filterNot { it.isCommunityChallenge } ?: emptyList())
    }
}
