/*
 * Fetches, uploads and deletes workout sessions against a GraphQL server through an Apollo client,
 * and fetches workouts and saves workout ratings. Each fetch or delete leaves a breadcrumb, runs
 * one query or mutation, and maps the response through a file-level mapper into a Result,
 * rethrowing coroutine cancellation. Uploads share the payload store with uploadPendingSessions: a
 * payload is kept there until the server accepts it or rejects it as a duplicate, so later calls
 * can retry it. Outcomes of uploads and deletes are posted as events through the auth session.
 */
package app.federation

import api.enums.DeviceOutput
import api.enums.GuestSessionInput
import api.enums.HardwareType
import api.enums.OpponentSessionInput
import api.enums.OpponentType
import api.enums.PartnerSessionInput
import api.enums.Platform
import api.enums.SaveSessionInput
import api.enums.SessionsWhereInput
import app.checks.ParamChecks
import app.drill2.DrillEndDates
import api.enums.WorkoutWhereUniqueInput
import app.graphql.DeleteSessionMutation
import app.graphql.WorkoutQuery
import app.session.Workout
import app.graphql.SaveSessionMutation
import app.graphql.SessionQuery
import app.graphql.SessionsQuery
import app.graphql.SessionsData
import app.graphql.Session4
import app.convert.ModelMapper
import com.cynenix.base.model.SessionLite
import com.cynenix.base.model.UserSession
import app.injection2.AuthSession
import app.logging.BreadcrumbLogger
import app.workout2.CreateSessionPayload
import app.workout2.DeviceOutput as DeviceOutputType
import app.workout2.OpponentType as OpponentSessionType
import app.workout2.SessionDeletedEvent
import app.workout2.SessionUploadFailedEvent
import app.workout2.SessionUploadResult
import app.workout2.TimedSlot
import app.workout2.UserPlatform as UserPlatformType
import drill.info.DrillInfo
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Base64
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import session.SessionPayloadStore
import util.DateTimeUtil
import kotlin.coroutines.cancellation.CancellationException

// Maps a workout query's workout to the app's workout (as WorkoutService's download does).
private val workoutMapper = app.bluetooth.ResponseMapper(28)

// Maps a session query's data to the user's session; the number picks that mapping.
private val sessionMapper = ModelMapper(0)

// Maps the sessions query's list to the light session model. A start time that does not parse
// throws, and the call fails.
private val sessionsMapper = object {
    // Each list item is cast to Session4 before mapping, so an item of any other type throws
    // ClassCastException and the caller gets a failure.
    fun map(data: SessionsData): List<SessionLite> = data.sessions.map { it as Session4 }.map {
        SessionLite(
            it.id.toInt(),
            it.workoutId,
            DateTimeUtil.parseIsoMillisDateTime(it.startedAt as String)!!,
            it.totalPunchCount,
            it.totalOutput.toFloat(),
            it.averageSpeed.toFloat(),
            it.completedRounds,
            it.isCompleted,
            it.duration,
        )
    }
}

/**
 * Stateless apart from its collaborators: every call builds its own request, and only uploads read
 * or write the payload store.
 */
class FederationSessionService(
    private val apolloClient: ApolloClient,
    private val sessionStorage: SessionPayloadStore,
    private val appMediator: AuthSession,
    private val remoteErrorNotifier: ParamChecks,
) {

    private val logger = BreadcrumbLogger("FederationSessionService")
    /**
     * Unknown keys are skipped when decoding, so stored payloads and drill info that carry extra
     * fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Gets a list of all sessions the user had performed
     */
    suspend fun fetchAllSessions() = try {
        logger.leaveRequestBreadcrumb("fetchAllSessions", emptyMap())

        // The filter sets only a fixed lower bound on start time, so every session started after
        // that bound is returned.
        val response = apolloClient.query(SessionsQuery(
                input = Optional.Present(SessionsWhereInput(
                    startedAt_gte = Optional.Present("2015-01-01")
                )),
            )).execute()
        // A response without data throws on the forced non-null, and the catch below turns it into
        // a failure.
        Result.success(sessionsMapper.map(response.data!!))
    } catch (ex: CancellationException) {
        // Cancellation is rethrown before the general catch so the coroutine stops instead of
        // returning a failure.
        throw ex
    } catch (ex: Exception) {
        logger.reportException(ex)
        Result.failure(ex)
    }

    suspend fun fetchWorkoutSessions(workoutId: Int) = try {
        logger.leaveMetaBreadcrumb("fetchWorkoutSessions", "workoutId", workoutId.toString())
        val response = apolloClient.query(SessionsQuery(input = Optional.Present(SessionsWhereInput(workoutId = Optional.Present(workoutId)))))
            .execute()
        Result.success(sessionsMapper.map(response.data!!))
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        logger.reportException(ex)
        Result.failure(ex)
    }

    suspend fun fetchSession(sessionId: Int) = try {
        logger.leaveMetaBreadcrumb("fetchSession", "sessionId", sessionId.toString())
        val response = apolloClient.query(SessionQuery(id = sessionId.toString())).execute()
        // The mapped value is cast to UserSession, so a mapper result of another type fails
        // through the catch.
        Result.success(sessionMapper.transform(response.data!!) as UserSession)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        logger.reportException(ex)
        // Besides the local report, a message naming the session id is passed to the remote error
        // notifier.
        remoteErrorNotifier.checkMessage("Session download failed for sessionId: $sessionId")
        Result.failure(ex)
    }

    suspend fun uploadPendingSessions() {
        // Every String value in the store's preferences is treated as a serialized payload,
        // whatever its key.
        val payloadStrings = sessionStorage.preferences.all.values.filterIsInstance<String>()
        // All payloads are decoded before any upload starts, so one malformed entry throws out of
        // this method and nothing is uploaded.
        val payloads = payloadStrings.map {
            json.decodeFromString<CreateSessionPayload>(it)
        }
        payloads.forEach {
            // preCache is false because these payloads are already stored. Each result is ignored:
            // a failed upload stays stored for the next call, and an accepted one is removed by
            // uploadSession.
            uploadSession(it, false)
        }
    }

    suspend fun uploadSession(
        sessionPayload: CreateSessionPayload,
        preCache: Boolean = true,
    ): Result<SessionUploadResult> {
        return try {
            logger.leaveRequestBreadcrumb(
                "uploadSession",
                mapOf(
                    "sessionPayload" to sessionPayload.copy(),
                    "preCache" to preCache,
                ),
            )

            // A payload with workout id 0 is dropped from the store and ends as a failure.
            // SessionUploadException skips the failure event and remote notice in the catch, so it
            // is never retried.
            if (sessionPayload.workoutId == 0) {
                sessionStorage.removeSession(sessionPayload)
                throw SessionUploadException()
            }

            // Saving before the network call means any later failure, even a decode error, leaves
            // the payload stored for uploadPendingSessions.
            if (preCache) {
                sessionStorage.saveSession(sessionPayload)
            }

            // Resolve the drill's end date before uploading.
            val drill = json.decodeFromString<DrillInfo>(Base64.getDecoder().decode(sessionPayload.encodedDrillInfo).decodeToString())
            // The drill info goes Base64 to JSON to DrillInfo, resolveEndDate updates it in place
            // through also, then it is re-encoded the same way. Bad Base64 or JSON throws and
            // counts as a generic failure.
            val encodedDrillInfo = Base64.getEncoder().encodeToString(
                json.encodeToString(drill.also {
                    DrillEndDates.resolveEndDate(it)
                }).encodeToByteArray()
            )

            // An opponent is sent only when both the opponent session id and the type are set; if
            // either is null, no opponent session is sent.
            val opponentSessionInput = if (sessionPayload.opponentSessionId != null && sessionPayload.opponentType != null) {
                OpponentSessionInput(
                    id = sessionPayload.opponentSessionId,

                    opponentType = when (sessionPayload.opponentType) {
                        OpponentSessionType.SELF -> OpponentType.self
                        OpponentSessionType.AVERAGE -> OpponentType.fcAverage
                        OpponentSessionType.LEADERBOARD -> OpponentType.leaderboard
                    },

                    botDifficulty = sessionPayload.botDifficulty.let {
                        // Absent values map to Optional.Absent and present ones are wrapped in Optional.Present; this same
                        // pattern is used for every optional field below.
                        if (it == null) Optional.Absent else Optional.Present(it)
                    },
                )
            } else {
                null
            }

            // The partner's drill info gets the same decode, end-date and re-encode treatment as
            // the user's own.
            val partnerEncodedDrillInfo = sessionPayload.partnerEncodedDrillInfo?.let { encodedDrillInfo ->
                val partnerDrillInfo = json.decodeFromString<DrillInfo>(
                    Base64.getDecoder().decode(encodedDrillInfo).decodeToString(),
                )
                DrillEndDates.resolveEndDate(partnerDrillInfo)
                Base64.getEncoder().encodeToString(json.encodeToString(partnerDrillInfo).encodeToByteArray())
            }
            // All three of partner user id, partner uuid and partner drill info must be present,
            // or no partner session is sent.
            val partnerSessionInput = if (sessionPayload.partnerUserId != null && sessionPayload.partnerSessionUuid != null && partnerEncodedDrillInfo != null) {
                PartnerSessionInput(
                    userId = sessionPayload.partnerUserId,
                    uuid = sessionPayload.partnerSessionUuid,
                    drillData = Optional.Present(partnerEncodedDrillInfo),
                    hrmConnected = Optional.Present(sessionPayload.analytics.wasOpponentHrmConnected),
                )
            } else {
                null
            }

            // The guest drill info is passed through as stored, with no end-date step.
            val guestSessionInput = if (sessionPayload.guestEncodedDrillInfo != null) {
                GuestSessionInput(
                    Optional.Present(sessionPayload.guestEncodedDrillInfo),
                )
            } else {
                null
            }

            // Fields read from analytics, such as deviceOutput, hardwareType and userPlatform, are
            // always sent as Present. Nullable payload fields become Absent when null.
            val input = SaveSessionInput(
                uuid = sessionPayload.uuid,
                workoutId = sessionPayload.workoutId,
                startedAt = sessionPayload.localStartTime,
                drillData = Optional.Present(encodedDrillInfo),
                opponentSession = opponentSessionInput.let {
                    if (it == null) Optional.Absent else Optional.Present(it)
                },
                opponentBotSessionId = sessionPayload.botSessionId.let {
                    if (it == null) Optional.Absent else Optional.Present(it)
                },
                collectionId = sessionPayload.collectionId.let {
                    if (it == null) Optional.Absent else Optional.Present(it)
                },
                platform = Optional.Present(
                    if (sessionPayload.isConsole) "Console" else "Android",
                ),
                deviceOutput = Optional.Present(when (sessionPayload.analytics.deviceOutput) {
                    DeviceOutputType.CONSOLE -> DeviceOutput.console
                    DeviceOutputType.MOBILE -> DeviceOutput.mobile
                }),
                hardwareType = Optional.Present(when (sessionPayload.analytics.hardwareType) {
                    app.workout2.HardwareType.GEN1 -> HardwareType.gen1
                    app.workout2.HardwareType.GEN2 -> HardwareType.gen2
                    app.workout2.HardwareType.NONE -> HardwareType.none
                }),
                mobilePlatform = Optional.Present(when (sessionPayload.analytics.userPlatform) {
                    UserPlatformType.ANDROID -> Platform.android
                    UserPlatformType.IOS -> Platform.ios
                    UserPlatformType.DESKTOP -> {
                        Platform.ios
                    }
                }),
                workoutStackId = Optional.Present(sessionPayload.stackUuid),
                workoutStackPosition = Optional.Present(sessionPayload.analytics.workoutStackPosition),
                consoleSerialNumber = sessionPayload.consoleId?.uppercase().let {
                    if (it == null) Optional.Absent else Optional.Present(it)
                },
                partnerSession = partnerSessionInput.let {
                    if (it == null) Optional.Absent else Optional.Present(it)
                },
                guestSession = guestSessionInput.let {
                    if (it == null) Optional.Absent else Optional.Present(it)
                },
                hrmConnected = Optional.Present(sessionPayload.analytics.wasHrmConnected),
                musicSource = Optional.Present(sessionPayload.analytics.musicSource),
                navigationSource = Optional.Present(sessionPayload.analytics.navigationSource)
            )

            val call = apolloClient.mutation(SaveSessionMutation(Optional.Present(input)))
            // The user's id goes with the upload as the userId header, set before the call runs.
            call.addHttpHeader("userId", sessionPayload.userId.toString())
            // run gives the block the response as receiver, so errors and data below belong to
            // that response.
            call.execute().run {
                // A response carrying a DuplicateSession error drops the stored payload and throws
                // SessionUploadException, so the catch block skips the failure event and remote
                // notice and the payload is not retried. Any other error with a non-empty message
                // counts as a generic failure and the payload stays stored.
                if (
                    errors?.any { it.extensions?.get("type") == "DuplicateSession" } == true
                ) {
                    sessionStorage.removeSession(sessionPayload)
                    throw SessionUploadException()
                }
                // Errors whose messages are all null or empty do not fail the upload. For example,
                // one error with an empty message falls through to the data check.
                if (errors?.any { !it.message.isNullOrEmpty() } == true) {
                    throw Exception(errors?.joinToString())
                }
                // Both data and saveSession are forced non-null; if either is missing, the upload
                // counts as a generic failure and the payload stays stored. The id string must
                // parse as an Int, or toInt throws.
                data!!.saveSession!!.let {
                    SessionUploadResult(
                        id = it.id.let(String::toInt),
                        totalCalories = it.totalCalories,
                        startedAt = DateTimeUtil.parseToZoned(it.startedAt as String)!!,
                        duration = it.duration,
                        opponentUserId = it.opponentSession?.opponentProfile?.id?.toIntOrNull(),
                        opponentSessionId = it.opponentSession?.id?.toIntOrNull(),
                    )
                }
            }.also {
                // The stored payload is removed only after the result has been built, so a parse
                // failure above keeps it for a retry.
                sessionStorage.removeSession(sessionPayload)
            }.let {
                // The success event carries the original payload, the upload result, its server id
                // and the punch-tracking flag.
                appMediator.postEvent(
                    TimedSlot(
                        sessionPayload,
                        it,
                        it.id,
                        sessionPayload.isPunchTracking,
                    )
                )
                Result.success(it)
            }
        } catch (ex: Exception) {
            // Every failure is reported locally, including duplicates and the workout-id-0 case.
            logger.reportException(ex)
            // Only generic failures post SessionUploadFailedEvent and notify remotely with the
            // user and workout ids.
            if (ex !is SessionUploadException) {
                appMediator.postEvent(SessionUploadFailedEvent)
                remoteErrorNotifier.checkMessage("Session upload failed for userId: " + sessionPayload.userId + ", workoutId: " + sessionPayload.workoutId)
            }
            Result.failure(ex)
        }
    }

    /**
     * Any GraphQL error fails the delete; SessionDeletedEvent is posted only when the response has
     * no errors.
     */
    suspend fun deleteSession(sessionId: Int): Result<Unit> {
        return try {
            logger.leaveMetaBreadcrumb(
                "deleteSession",
                "sessionId",
                sessionId.toString(),
            )
            apolloClient.mutation(DeleteSessionMutation(id = sessionId))
                .execute()
                .let { response ->
                    if (response.errors.isNullOrEmpty().not()) {
                        throw Exception(response.errors?.joinToString())
                    }
                    appMediator.postEvent(SessionDeletedEvent())
                    Result.success(Unit)
                }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            logger.reportException(ex)
            Result.failure(ex)
        }
    }

    /** The session of that id, for its details screen; a failed fetch throws. */
    suspend fun getSession(sessionId: Int): UserSession = fetchSession(sessionId).getOrThrow()

    /** Saves the user's stars and review of the session's workout (the session details' rating). */
    suspend fun submitRating(info: app.workout.state.SessionInfo, stars: Int, review: String?): Result<Unit> = try {
        logger.leaveMetaBreadcrumb("submitRating", "workoutId", info.workoutId.toString())
        // A single rating is sent in a one-item list. The third field is sent as an explicit null
        // through Optional.Present(null), not left Absent.
        val input = api.enums.WorkoutRatingInput(info.workoutId, stars, Optional.Present(null), Optional.Present(review))
        val response = apolloClient.mutation(app.graphql.SaveWorkoutRatingsMutation(arrayListOf(input))).execute()
        // Any non-empty error list fails the call, even if the errors carry no messages.
        if (!response.errors.isNullOrEmpty()) throw Exception(response.errors?.joinToString())
        Result.success(Unit)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        logger.reportException(ex)
        Result.failure(ex)
    }

    /**
     * Written new (the workout setup's calls, talberex.TalbeRexViewModel): the workout; in a challenge, the workout with
     * the challenger's session (the opponent id, a session of that user) as its vs session.
     */
    suspend fun getWorkout(workoutId: Int): Workout = fetchWorkout(workoutId, null)

    /**
     * The opponent id is passed as the session id string to fetchWorkout.
     */
    suspend fun getChallengeWorkout(userId: Int, opponentId: Int, workoutId: Int): Workout =
        fetchWorkout(workoutId, opponentId.toString())

    /**
     * Unlike the fetch methods, this does not wrap errors in a Result: network errors and a
     * missing workout both throw to the caller.
     */
    private suspend fun fetchWorkout(workoutId: Int, sessionId: String?): Workout {
        // Both getWorkout and getChallengeWorkout log under the same breadcrumb name, so the log
        // does not tell them apart.
        logger.leaveMetaBreadcrumb("getWorkout", "workoutId", workoutId.toString())
        // The boolean argument is true only when a session id was given, so the query can tell a
        // challenge from a plain workout fetch.
        val query = WorkoutQuery(WorkoutWhereUniqueInput(Optional.Present(workoutId.toString())), sessionId ?: "", sessionId != null)
        // The workout is forced non-null, so a response without data or without a workout throws
        // NullPointerException; the mapped value is then cast to Workout.
        return workoutMapper.mapResponse(apolloClient.query(query).execute().data?.workout!!) as Workout
    }
}
