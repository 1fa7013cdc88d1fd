/*
 * Loads challenges through ApiCall GraphQL queries and turns the responses into Challenge models
 * with ChallengeMapper, wrapping each outcome in a Result. Every challenge query is scoped by
 * stageStatus, so production reads published challenges and other environments read staging ones.
 * Each fetch leaves a breadcrumb, builds an optional where filter, executes the call, treats
 * missing data as an empty list and maps it. Any exception is recorded by the logger and returned
 * as a failure. fetchChallengeWithStackPoints chains two calls: it reads stack results first, then
 * fetches the challenge the best result points to.
 */
package challenges

import app.adapters.Present
import com.cynenix.base.model.Challenge
import app.environment.EnvironmentProvider
import app.flags.Environment
import app.graphql.ChallengeWorkoutStackResultsQuery
import app.graphql.ChallengesQuery
import app.logging.BreadcrumbLogger
import network.ApiCall
import network.ApiClient
import schema.ChallengeOrderBy
import api.enums.ChallengeStatus
import api.enums.ChallengeWhereInput
import util.DateTimeUtil
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.EmptyStackException
import kotlin.coroutines.cancellation.CancellationException

class ChallengeFetcher(private val client: ApiClient, private val environmentProvider: EnvironmentProvider) : ChallengesService {
    /**
     * Recomputed on every read rather than cached, so each query uses whatever environment the
     * provider reports at that moment.
     */
    private val stageStatus: ChallengeStatus get() {
        return if (environmentProvider.getEnvironment() == Environment.PROD) {
            ChallengeStatus.PUBLISHED
        } else {
            ChallengeStatus.STAGING
        }
    }
    private val logger = BreadcrumbLogger("ChallengesService")

    /**
     * Filters by id and returns the first mapped challenge. If nothing comes back, first() throws
     * NoSuchElementException, and the general catch turns it into a failure.
     */
    override suspend fun fetchChallenge(id: String): Result<Challenge> {
        return try {
            logger.leaveMetaBreadcrumb("fetchChallenge", "id", id)

            val where = ChallengeWhereInput(id = Present(id))
            val query = ApiCall(client, ChallengesQuery(where = Present(where), stage = stageStatus))

            val body = query.execute().data
            val response = body?.challenges.orEmpty()
            val challenge = ChallengeMapper.toChallenges(response).first()
            Result.success(challenge)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.record(e)
            Result.failure(e)
        }
    }

    override suspend fun fetchChallengeWithStackPoints(sessionIds: List<String>): Result<Challenge> {
        return try {
            // find the challenge with stack points
            logger.leaveMetaBreadcrumb("fetchChallengeWithStackPoints","sessionIds", sessionIds.joinToString())
            val query = ApiCall(client, ChallengeWorkoutStackResultsQuery(sessionIds))
            val body = query.execute().data
            // Null entries and results whose points are null or zero are dropped, so only positive
            // totals compete; for example, totals [null, 0, 40, 120] leave [40, 120].
            val stackResults = body?.challengeWorkoutStackResults?.filterNotNull()?.filter { (it.totalStackPoints ?: 0) > 0} ?: listOf()
            if (stackResults.isEmpty())
                // An EmptyStackException signals that none of the given sessions earned stack
                // points. It is returned directly, so the catch below does not log it.
                return Result.failure(EmptyStackException())
            // highest stack points first
            val stackResult = stackResults
                .sortedByDescending { it.totalStackPoints }
                .first()

            // with challenge id, fetch its details
            val challengeId = stackResult.challengeId ?: ""
            // The empty-string fallback only affects the breadcrumb; the filter on the next line
            // receives the id exactly as the stack result holds it.
            logger.leaveMetaBreadcrumb("fetchChallenge", "id", challengeId)
            val where = ChallengeWhereInput(id = Present(stackResult.challengeId))
            val query2 = ApiCall(client, ChallengesQuery(where = Present(where), stage = stageStatus))
            val body2 = query2.execute().data
            val response = body2?.challenges.orEmpty()
            val challenge = ChallengeMapper.toChallenges(response).first()

            // The winning stack total is copied onto the fetched challenge. With totals [40, 120],
            // stackPoints becomes 120.
            Result.success(challenge.copy(stackPoints = stackResult.totalStackPoints))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.record(e)
            Result.failure(e)
        }
    }

    /**
     * Has no where filter, so every challenge visible at the current stage is mapped. An empty
     * response is a success with an empty list.
     */
    override suspend fun fetchChallenges(): Result<List<Challenge>> {
        return try {
            logger.leaveRequestBreadcrumb("fetchChallenges", emptyMap())
            val query = ApiCall(client, ChallengesQuery(stage = stageStatus))
            val body = query.execute().data
            val response = body?.challenges.orEmpty()
            val challenges = ChallengeMapper.toChallenges(response)
            Result.success(challenges)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.record(e)
            Result.failure(e)
        }
    }

    override suspend fun fetchLastEndedChallenge(): Result<Challenge> {
        return try {
            logger.leaveRequestBreadcrumb("fetchLastEndedChallenge", emptyMap())
            // Takes the current wall-clock time in UTC as an instant, then formats it with the ISO
            // offset formatter for the endDate_lte filter.
            val currentDate = Date.from(LocalDateTime.now(ZoneId.of("UTC")).atZone(ZoneId.of("UTC")).toInstant())
            val currentDateAsIsoFormat = DateTimeUtil.isoDateTimeOffsetFormat.format(currentDate.toInstant())
            val where = ChallengeWhereInput(endDate_lte = Present(currentDateAsIsoFormat))
            // Sorting by endDate descending and limiting to one row yields the challenge whose end
            // is the latest one at or before now. If there is none, first() throws and the catch
            // returns a failure.
            val query = ApiCall(client, ChallengesQuery(where = Present(where), first = Present(1), orderBy = Present(ChallengeOrderBy.endDate_DESC), stage = stageStatus))
            val body = query.execute().data
            val response = body?.challenges.orEmpty()
            val challenges = ChallengeMapper.toChallenges(response)
            Result.success(challenges.first())
        } catch (e: Exception) {
            logger.record(e)
            Result.failure(e)
        }
    }
}
