/*
 * Turns user-profile, stats and badge GraphQL operations into Result values for callers. Each
 * public suspend method follows the same path: leave a breadcrumb, build the query or mutation,
 * send it through the shared ApolloClient, then map the response data into a domain type with a
 * codec. A missing required field shows up as a thrown NullPointerException, which becomes a
 * failure. The badge queries read the environment on every call to pick the content stage. The
 * stats and badge queries take an optional per-call timeout, which the applyCallTimeout extension
 * turns into a request header.
 */
package app.repository

import api.enums.AchievementOrderByInput
import api.enums.AchievementWhereInput
import api.enums.CreateUserProfileInput
import api.enums.LinkSubscriptionInput
import api.enums.PathOrderByInput
import api.enums.ProgramOrderByInput
import api.enums.Stage
import app.checks.ParamChecks
import app.environment.EnvironmentProvider
import app.flags.Environment
import app.graphql.AchievementBadgesQuery
import app.graphql.ChallengeBadgesQuery
import app.graphql.CreateUserProfileMutation
import app.graphql.IsUsernameAvailableQuery
import app.graphql.LifetimeStatsQuery
import app.graphql.LinkSubscriptionMutation
import app.graphql.PathBadgesQuery
import app.graphql.ProgramBadgesQuery
import app.graphql.UpdateUserProfileMutation
import app.graphql.UserOnboardingProgramIdQuery
import app.graphql.UserProfileLiteQuery
import app.logging.BreadcrumbLogger
import app.stats.model.UpdateUserProfileInput
import app.stats.model.UserLifetimeStats
import app.workout2.AchievementBadge
import app.workout2.LeveledAchievement
import com.cynenix.base.model.user.UserProfile
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the user and badge GraphQL calls so that each one returns a Result rather than throwing.
 * Every method leaves a breadcrumb before sending its request, and on any Exception it reports the
 * exception and returns Result.failure; cancellation is rethrown instead.
 */
class UserRepository(
    private val apolloClient: ApolloClient,
    private val environmentProvider: EnvironmentProvider,
    private val remoteErrorNotifier: ParamChecks,
) {
    /**
     * One breadcrumb logger serves every method, and its tag "UserService" is what appears in the
     * logs rather than the class name.
     */
    private val logger = BreadcrumbLogger("UserService")

    suspend fun isUsernameAvailable(username: String): Result<Boolean> {
        return try {
            logger.leaveMetaBreadcrumb("isUsernameAvailable", "username", username)
            val response = apolloClient.query(IsUsernameAvailableQuery(username)).execute()
            // Returns success(true) only when the response has data whose isUsernameAvailable is
            // true. A response without data, or with false or null there, gives success(false)
            // rather than a failure, so only a thrown exception becomes Result.failure.
            Result.success(response.data?.isUsernameAvailable == true)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun createUserProfile(
        username: String,
        email: String,
    ): Result<UserProfile> {
        return try {
            logger.leaveRequestBreadcrumb("createUserProfile", mapOf("username" to username, "email" to email))
            val response = apolloClient.mutation(
                CreateUserProfileMutation(
                    createUserProfileInput = CreateUserProfileInput(
                        username = username,
                        email = email,
                    )
                )
            ).execute()
            // The two !! throw NullPointerException when the server returns no data or no
            // createUserProfile payload, and the cast throws ClassCastException if the codec
            // yields another type. Both are caught below and returned as Result.failure, so a
            // success always holds a UserProfile.
            Result.success(
                codec23.map(response.data!!.createUserProfile!!.apolloUserProfile) as UserProfile
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun linkSubscription(
        activationCode: String,
    ): Result<UserProfile> {
        return try {
            logger.leaveMetaBreadcrumb("linkSubscription", "activationCode", activationCode)
            val response = apolloClient.mutation(
                LinkSubscriptionMutation(
                    input = LinkSubscriptionInput(
                        activationCode = activationCode
                    )
                )
            ).execute()
            // Same path as createUserProfile: a null linkSubscription payload throws here and ends
            // as a failure.
            Result.success(
                codec23.map(response.data!!.linkSubscription!!.apolloUserProfile) as UserProfile
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun updateUserProfile(
        input: UpdateUserProfileInput,
    ): Result<UserProfile> {
        return try {
            // The whole input is logged through its toString, so the breadcrumb shows whatever
            // that method prints for the object.
            logger.leaveMetaBreadcrumb("updateUserProfile", "input", "$input")
            // toProfileParams converts the app-side input into the mutation's parameters; anything
            // it throws is caught and reported like a network error.
            val mutation = UpdateUserProfileMutation(input.toProfileParams())
            val response = apolloClient.mutation(mutation).execute()
            Result.success(
                codec23.map(response.data!!.updateUserProfile!!.apolloUserProfile) as UserProfile
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun getUserProfileLite(): Result<UserProfile> {
        // The lite query is not keyed by a user id, so the logs carry "null".
        val userId = null
        return try {
            logger.leaveMetaBreadcrumb("getUserProfileLite", "id", "$userId")
            val response = apolloClient.query(UserProfileLiteQuery()).execute()
            Result.success(
                codec23.map(response.data!!.userProfile!!.apolloUserProfile) as UserProfile
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            // Unlike the other methods, a failed profile download is also passed to
            // remoteErrorNotifier. Its message always ends in "null" because userId is fixed
            // above.
            remoteErrorNotifier.checkMessage(("Profile download failed for userId: $userId"))
            // The explicit return leaves the function with the same failure value the try-catch
            // expression would otherwise produce.
            return Result.failure(exception)
        }
    }

    suspend fun getOnboardingProgramId(): Result<String?> {
        return try {
            logger.leaveRequestBreadcrumb("getOnboardingProgramId", emptyMap())
            val response = apolloClient.query(UserOnboardingProgramIdQuery()).execute()
            // Safe calls mean that a response with no data, no profile or no id all give
            // success(null). Callers therefore cannot tell a user without an onboarding program
            // apart from an empty response.
            Result.success(
                response.data?.userProfile?.onboardingProgramId
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun getLifetimeStats(
        callTimeoutMillis: Int?
    ): Result<UserLifetimeStats> {
        return try {
            logger.leaveRequestBreadcrumb("getLifetimeStats", emptyMap())
            val call = apolloClient.query(LifetimeStatsQuery())
            // The timeout header has to be added before execute, which builds and sends the
            // request; passing null leaves the call unchanged.
            call.applyCallTimeout(callTimeoutMillis)
            val response = call.execute()
            Result.success(
                codec21.map(response.data!!) as UserLifetimeStats
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun getChallengeBadges(
        callTimeoutMillis: Int?,
    ): Result<List<LeveledAchievement>> {
        return try {
            logger.leaveRequestBreadcrumb("getChallengeBadges", emptyMap())
            // The stage is chosen on every call: Environment.PROD reads PUBLISHED content, and any
            // other environment reads STAGING.
            val call = apolloClient.query(
                ChallengeBadgesQuery(
                    stage = if (environmentProvider.getEnvironment() == Environment.PROD) Stage.PUBLISHED else Stage.STAGING,
                )
            )
            call.applyCallTimeout(callTimeoutMillis)
            val response = call.execute()
            // The safe call followed by !! means a null data and a null challengesConnection both
            // throw and become a failure. Because of type erasure, the cast checks only that the
            // codec returned a List, not the type of its elements.
            Result.success(
                codec22.map(response.data?.challengesConnection!!) as List<LeveledAchievement>
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun getProgramBadges(
        callTimeoutMillis: Int?,
    ): Result<List<LeveledAchievement>> {
        return try {
            logger.leaveRequestBreadcrumb("getProgramBadges", emptyMap())
            // Programs are requested sorted by identifier, ascending. safeValueOf looks the
            // constant up by its GraphQL name, and an Apollo-generated enum returns its unknown
            // value for a name it does not know rather than throwing.
            val call = apolloClient.query(
                ProgramBadgesQuery(
                    orderBy = Optional.Present(
                        ProgramOrderByInput.safeValueOf("identifier_ASC")
                    ),
                    stage = if (environmentProvider.getEnvironment() == Environment.PROD) Stage.PUBLISHED else Stage.STAGING,
                )
            )
            call.applyCallTimeout(callTimeoutMillis)
            val response = call.execute()
            // Program badges go through rawCodec23.mapResponse instead of a codec's map. As with
            // challenges, a null data or programsConnection throws and returns a failure.
            Result.success(
                rawCodec23.mapResponse(response.data?.programsConnection!!) as List<LeveledAchievement>
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun getPathBadges(
        callTimeoutMillis: Int?,
    ): Result<List<LeveledAchievement>> {
        return try {
            logger.leaveRequestBreadcrumb("getPathBadges", emptyMap())
            // Uses the same identifier ordering and stage rule as getProgramBadges, with the path
            // ordering enum.
            val call = apolloClient.query(
                PathBadgesQuery(
                    orderBy = Optional.Present(
                        PathOrderByInput.safeValueOf("identifier_ASC")
                    ),
                    stage = if (environmentProvider.getEnvironment() == Environment.PROD) Stage.PUBLISHED else Stage.STAGING,
                )
            )
            call.applyCallTimeout(callTimeoutMillis)
            val response = call.execute()
            // A null pathsConnection becomes a failure; otherwise rawCodec22 decides the contents
            // and order of the returned list.
            Result.success(
                rawCodec22.mapResponse(response.data?.pathsConnection!!) as List<LeveledAchievement>
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    suspend fun getAchievementBadges(
        callTimeoutMillis: Int?,
    ): Result<List<AchievementBadge>> {
        return try {
            logger.leaveRequestBreadcrumb("getAchievementBadges", emptyMap())
            // Besides ordering and stage, the query filters on enabled = true, so the server never
            // returns disabled achievements.
            val call = apolloClient.query(
                AchievementBadgesQuery(
                    orderBy = Optional.Present(
                        AchievementOrderByInput.safeValueOf("identifier_ASC")
                    ),
                    stage = if (environmentProvider.getEnvironment() == Environment.PROD) Stage.PUBLISHED else Stage.STAGING,
                    where = Optional.Present(
                        AchievementWhereInput(
                            enabled = Optional.Present(true),
                        )
                    ),
                )
            )
            call.applyCallTimeout(callTimeoutMillis)
            val response = call.execute()
            // This method yields AchievementBadge items rather than LeveledAchievement, and they
            // come from rawCodec21.
            Result.success(
                rawCodec21.mapResponse(response.data?.achievementsConnection!!) as List<AchievementBadge>
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            logger.reportException(exception)
            Result.failure(exception)
        }
    }

    /**
     * Asks the HTTP layer to give up on this call after the given time; null keeps the client's
     * own timeouts.
     */
    private fun ApolloCall<*>.applyCallTimeout(callTimeoutMillis: Int?) {
        // Example: callTimeoutMillis = 15000 adds the header X-Call-Timeout with the value
        // "15000". Zero or negative values are sent as they are, since nothing checks the range
        // here.
        if (callTimeoutMillis != null) addHttpHeader("X-Call-Timeout", callTimeoutMillis.toString())
    }
}
