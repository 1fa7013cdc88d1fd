package challenges

import com.cynenix.base.model.Challenge

/**
 * The challenges backend as the view models use it; ChallengeFetcher runs it on the GraphQL API.
 * Every call returns its failure as a Result instead of throwing.
 */
interface ChallengesService {
    suspend fun fetchChallenge(id: String): Result<Challenge>

    suspend fun fetchChallengeWithStackPoints(sessionIds: List<String>): Result<Challenge>

    suspend fun fetchChallenges(): Result<List<Challenge>>

    suspend fun fetchLastEndedChallenge(): Result<Challenge>

    /** The challenge of that id, or null when it could not be fetched (the challenge details screen's reload). */
    suspend fun getBadgeLevel(id: String): Challenge? = fetchChallenge(id).getOrNull()
}
