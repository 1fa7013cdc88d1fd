/*
 * Declares four backend fetches that return Result. Default methods turn those Results into
 * nullable challenges for callers that need only the value.
 */
package challenges

import com.cynenix.base.model.Challenge

/**
 * The challenges backend as the view models use it; ChallengeFetcher runs it on the GraphQL API.
 * Every call returns its failure as a Result instead of throwing.
 */
interface ChallengesService {
    /**
     * Implementations must supply only the four fetches. The defaults below build on
     * fetchChallenge and fetchChallengeWithStackPoints and discard the failure's error.
     */
    suspend fun fetchChallenge(id: String): Result<Challenge>

    /**
     * Session ids are strings here. getChallengeForSession turns its Int id 42 into the list
     * ["42"] before calling this.
     */
    suspend fun fetchChallengeWithStackPoints(sessionIds: List<String>): Result<Challenge>

    suspend fun fetchChallenges(): Result<List<Challenge>>

    suspend fun fetchLastEndedChallenge(): Result<Challenge>

    /** The challenge of that id, or null when it could not be fetched (the challenge details screen's reload). */
    suspend fun getBadgeLevel(id: String): Challenge? = fetchChallenge(id).getOrNull()

    /** The challenge that the session's stack counts towards, or null when there is none or it could not be fetched. */
    suspend fun getChallengeForSession(sessionId: Int): Challenge? =
        fetchChallengeWithStackPoints(listOf(sessionId.toString())).getOrNull()

    /**
     * The session details' create action. The backend has no operation that creates a challenge (the app's GraphQL
     * documents hold none), so it gives the challenge the session already counts towards.
     */
    suspend fun createChallenge(sessionId: Int): Challenge? = getChallengeForSession(sessionId)
}
