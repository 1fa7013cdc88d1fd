/*
 * Fetches workouts, tutorials, videos, equipment, trainers, bots, leaderboards and weekly stacks
 * over an Apollo GraphQL client, and saves bookmarks and ratings. Each suspend method follows the
 * same steps: leave a breadcrumb, build a query or mutation from its arguments, execute it, and
 * turn the response into app models, either by hand or through one of the mappers below. Every
 * method runs inside runResultCatching, so an Exception (other than cancellation) becomes a failed
 * Result instead of reaching the caller. The service holds no mutable state of its own, and the
 * paged listings return items, a total count and cursor page info together.
 */
package app.adapters2

import api.enums.BotWhereInput
import api.enums.PeriodHolder
import api.enums.StackOrderBy
import api.enums.StackWhereInput
import api.enums.StackWhereUniqueInput
import api.enums.TutorialOrderByInput
import api.enums.TutorialWhereUniqueInput
import api.enums.VideoWhereUniqueInput
import api.enums.WorkoutOrderByInput
import api.enums.WorkoutRatingInput
import api.enums.WorkoutWhereUniqueInput
import app.checks.ParamChecks
import app.graphql.AddWorkoutBookmarkMutation
import app.graphql.AllBotsQuery
import app.graphql.Equipment2
import app.graphql.EquipmentsQuery
import app.graphql.PageInfo
import app.graphql.PageResponse
import app.graphql.RemoveWorkoutBookmarkMutation
import app.graphql.SavePunchTrackingRatingMutation
import app.graphql.SaveWorkoutRatingsMutation
import app.graphql.Stack3
import app.graphql.StackQuery
import app.graphql.StacksQuery
import app.graphql.TrainersQuery
import app.graphql.TutorialQuery
import app.graphql.TutorialsQuery
import app.graphql.VideoQuery
import app.graphql.WorkoutBotQuery
import app.graphql.WorkoutLeaderboardQuery
import app.graphql.WorkoutQuery
import app.graphql.WorkoutRankingsQuery
import app.graphql.WorkoutStackInfoQuery
import app.graphql.WorkoutsQuery
import app.logging.BreadcrumbLogger
import app.network.applyPunchGoal
import app.profile5.UserProfileRepository
import app.mapping.ResponseMapper
import app.session.PartnerInvite
import app.session.Workout
import app.leaderboard.WorkoutLeaderBoard
import com.cynenix.base.model.WorkoutTrainer
import util.DateTimeUtil.formatIsoDate
import app.workout2.BotDifficulty
import app.workout2.FcBotNew
import app.workout2.FcBotOld
import app.workout2.WorkoutStackItem
import app.workout2.Gender2
import app.workout2.WorkoutsFilterRequest
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.cynenix.base.model.WorkoutEquipment
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

// The response mappers each service call hands its data to; the number picks the mapping.
private val tutorialPresetB = ResponseMapper(27)
private val videoPresetC = ResponseMapper(28)
private val punchRatingPresetE = ResponseMapper(24)
/**
 * These three come from app.bluetooth.ResponseMapper, a different class from the imported one, and
 * are called through mapResponse rather than map.
 */
private val punchRatingPresetA = app.bluetooth.ResponseMapper(25)
private val punchRatingPresetD = app.bluetooth.ResponseMapper(28)
private val punchRatingPresetF = app.bluetooth.ResponseMapper(29)
/**
 * Both are used only through their member u: gradeLow on trainer data, gradeHigh on the workouts
 * connection.
 */
private val gradeLow = MultiAdapter(0)
private val gradeHigh = MultiAdapter(1)

/**
 * remoteErrorNotifier is used only when downloadWorkout fails, and userRepository only to read the
 * profile gender in getBots.
 */
class WorkoutService(
    val apolloClient: ApolloClient,
    val remoteErrorNotifier: ParamChecks,
    val userRepository: UserProfileRepository) {

  // The same logger records the breadcrumb each method leaves before its request and any exception
  // caught in runResultCatching.
  private val logger = BreadcrumbLogger("WorkoutService")

  // Runs one request; any exception is reported and handed back as a failed Result.
  private inline fun <T> runResultCatching(block: () -> T): Result<T> =
      try {
        Result.success(block())
      } catch (cancellation: CancellationException) {
        throw cancellation
      } catch (exception: Exception) {
        logger.reportException(exception)
        Result.failure(exception)
      }

  suspend fun getTutorials(
      filter: WorkoutsFilterRequest,
      pageSize: Int,
      before: String?,
      after: String?
  ): Result<
      PageResponse<Workout>>
  = runResultCatching {
    logger.leaveRequestBreadcrumb(
        "getTutorials",
        mapOf(
            "filterRequest" to filter,
            "pageSize" to pageSize,
            "before" to (before ?: ""),
            "after" to (after ?: "")))
    // A null after becomes Optional.Absent, which requests the first page. Passing the previous
    // pageInfo.endCursor as after fetches the next one, so pageSize 20 returns the newest 20
    // tutorials, then the next 20.
    val where = filter.toEquipmentFilters()
    val orderBy = Optional.Present<TutorialOrderByInput?>(TutorialOrderByInput.releaseDate_DESC)
    val first = Optional.Present<Int?>(pageSize)
    val response =
        apolloClient.query(TutorialsQuery(
                    where = Optional.Present(where), orderBy = orderBy, first = first, after = if (after == null) Optional.Absent else Optional.Present(after)))
            .execute()
    val connection = response.data?.tutorialsConnection
    // connection!! throws when the response has no data, which runResultCatching turns into a
    // failed Result.
    val tutorials = tutorialPresetB.map(connection!!) as List<Workout>
    // The aggregate count covers all matching tutorials, not just the pageSize items on this page.
    val count = connection.aggregate.count
    val pageDetails = connection.pageInfo!!.run {
      PageInfo(
          startCursor = startCursor,
          endCursor = endCursor,
          hasNextPage = hasNextPage,
          hasPreviousPage = hasPreviousPage)
    }

    PageResponse(
        items = tutorials,
        totalCount = count,
        pageInfo = pageDetails
    )
  }

  suspend fun getTutorial(id: Int): Result<Tutorial>  = runResultCatching {
    logger.leaveMetaBreadcrumb("getTutorial", "id", id.toString())
    // A missing tutorial makes the !! throw, so an unknown id yields a failure rather than a null.
    val resp = apolloClient.query(TutorialQuery(TutorialWhereUniqueInput(identifier = Optional.Present(id)))).execute()
    toTutorial(resp.data?.tutorial!!.apolloTutorial, null)
  }

  suspend fun getEquipments(): Result<List<WorkoutEquipment>> = runResultCatching {
    logger.leaveRequestBreadcrumb("getEquipments", mapOf())
    val resp = apolloClient.query(EquipmentsQuery()).execute().data!!
    // Any entry that is not an Equipment2 throws ClassCastException and fails the whole call. The
    // icon object is flattened to its url.
    resp.equipments.map { it as Equipment2 }.map {
      WorkoutEquipment(
          id = it.id,
          name = it.name,
          iconUrl = it.icon.url,
          filterTag = it.filterTag,
      )
    }
  }

  suspend fun getVideo(id: Int): Result<Video>  = runResultCatching{
    logger.leaveMetaBreadcrumb("getVideo", "id", id.toString())
    // As in getTutorial, an unknown id fails through the !!.
    val resp = apolloClient.query(VideoQuery(VideoWhereUniqueInput(identifier = Optional.Present(id)))).execute()
    toVideo(resp.data?.video!!.apolloVideo, null)
  }

  // With the defaults, pageSize 100 and after null, this returns the first 100 workouts, newest
  // release first, filtered by toWorkoutFilters.
  suspend fun fetchWorkouts(
      filter: WorkoutsFilterRequest,
      pageSize: Int = 100,
      before: String? = null,
      after: String? = null
  ): Result<
      PageResponse<Workout>> = runResultCatching {
    logger.leaveRequestBreadcrumb(
        "getWorkouts",
        mapOf(
            "filterRequest" to filter,
            "pageSize" to pageSize,
            "before" to (before ?: ""),
            "after" to (after ?: "")))
    val where = filter.toWorkoutFilters()
    val orderBy = Optional.Present<WorkoutOrderByInput?>(WorkoutOrderByInput.releaseDate_DESC)
    val first = Optional.Present<Int?>(pageSize)
    val response =
        apolloClient.query(WorkoutsQuery(
                    where = Optional.Present(where), orderBy = orderBy, first = first, after = if (after == null) Optional.Absent else Optional.Present(after)))
            .execute()
    val connection = response.data?.workoutsConnection
    val tutorials = gradeHigh.u(connection!!) as List<Workout>
    // Total across all pages, for the same filter.
    val count = connection.aggregate.count
    val pageDetails = connection.pageInfo!!.run {
      PageInfo(
          startCursor = startCursor,
          endCursor = endCursor,
          hasNextPage = hasNextPage,
          hasPreviousPage = hasPreviousPage)
    }

    PageResponse(
        items = tutorials,
        totalCount = count,
        pageInfo = pageDetails
    )
  }

  suspend fun getTrainers(): Result<List<WorkoutTrainer>> = runResultCatching {
    logger.leaveRequestBreadcrumb("getTrainers", mapOf())
    val resp = apolloClient.query(TrainersQuery()).execute()
    // A null data payload throws and becomes a failed Result; otherwise the payload is passed
    // whole to gradeLow.u.
    gradeLow.u(resp.data!!) as List<WorkoutTrainer>
  }

  suspend fun getBots(): Result<List<FcBotNew>> = runResultCatching {
    logger.leaveRequestBreadcrumb("getAllBots", mapOf())
    // Only enabled bots are requested.
    val where = BotWhereInput(enabled = Optional.Present(true))
    val resp = apolloClient.query(AllBotsQuery(input = where)).execute()
    val profile = userRepository.profileState.value
    // False when no profile is loaded yet or its gender is anything but FEMALE; the mapper
    // receives the data paired with this flag.
    val isFemale = profile?.gender == Gender2.FEMALE

    punchRatingPresetA.mapResponse(resp.data!! to isFemale) as List<FcBotNew>
  }

  suspend fun getWorkoutLeaderboard(
      workoutId: Int,
      pageSize: Int,
      after: Int
  ): Result<WorkoutLeaderBoard> = runResultCatching {
    logger.leaveRequestBreadcrumb("getWorkoutLeaderboard", mapOf(
        "id" to workoutId, "pageSize" to pageSize, "after" to after.toString()))

    // The workout id is sent as a string, while pageSize and after go through as Ints.
    val resp = apolloClient.query(WorkoutLeaderboardQuery(
            where = WorkoutWhereUniqueInput(Optional.Present(workoutId.toString())),
            first = pageSize,
            after = after)).execute()

    // A workout missing from the response fails the call through the !!.
    videoPresetC.map(resp.data?.workout!!) as WorkoutLeaderBoard
  }

  suspend fun getWorkoutRankings(
      workoutId: Int,
  ): Result<PartnerInvite> = runResultCatching {
    logger.leaveMetaBreadcrumb("getWorkoutRankings", "id", workoutId.toString())

    val resp = apolloClient.query(WorkoutRankingsQuery(
            input = WorkoutWhereUniqueInput(Optional.Present(workoutId.toString())))).execute()

    punchRatingPresetE.map(
        resp.data?.workout!!,
    ) as PartnerInvite
  }

  suspend fun getStackHistory() = runResultCatching {
    logger.leaveRequestBreadcrumb("getCurrentStack", mapOf())

    // Today's date, formatted once and used for both bounds, so a stack matches only when its date
    // range contains today.
    val currentDate = LocalDate.now()
    val currentDateTime = formatIsoDate(currentDate)

    // The current weekly stack: started on or before today and ending on or after it.
    val where =
        StackWhereInput(
            startDateLte = Optional.Present(currentDateTime),
            endDateGte = Optional.Present(currentDateTime),
            type = Optional.Present(PeriodHolder.wow))
    val stacks =
        apolloClient.query(StacksQuery(
                    where = Optional.Present(where), orderBy = Optional.Present(StackOrderBy.startDate_DESC)))
            .execute()
    // A null payload or stack list gives an empty list, not a failure. Results are newest start
    // date first.
    stacks.data?.stacks?.map { toStack((it as Stack3).apolloStack) } ?: emptyList()
  }

  suspend fun getStack(id: String) = runResultCatching {
    logger.leaveMetaBreadcrumb("getStack", "id", id)

    val where =
        StackWhereUniqueInput(id = Optional.Present(id))
    val stack =
        apolloClient.query(StackQuery(
                    where = where))
            .execute()
    // An unknown id yields a successful Result holding null, not a failure.
    stack.data?.stack?.apolloStack?.let(::toStack)

  }

  suspend fun downloadWorkout(
      workoutId: Int,
      sessionId: String? = null,
      withBotSession: Boolean = false,
  ): Result<Workout> = runResultCatching {
    logger.leaveRequestBreadcrumb("getWorkouts", mapOf("id" to workoutId, "botId" to (sessionId ?: "")))

    val bot = sessionId ?: ""
    // A bot session is requested whenever a sessionId is given, whatever withBotSession says; with
    // sessionId null and withBotSession false, none is requested.
    val query = WorkoutQuery(
        input = WorkoutWhereUniqueInput(Optional.Present(workoutId.toString())),
        botId = bot,
        withBotSession = sessionId != null || withBotSession,
    )
    val querySearchResult =
        apolloClient.query(query)
            .execute()
    punchRatingPresetD.mapResponse(querySearchResult.data?.workout!!) as Workout
  }.onFailure {
    remoteErrorNotifier.checkMessage("Workout download failed for workoutId: $workoutId")
  }

  suspend fun getWorkoutBot(
      workoutId: Int, difficulty: BotDifficulty, withBotSession: Boolean
  ): Result<FcBotOld?> =
      runResultCatching {
        logger.leaveRequestBreadcrumb("getWorkoutBot", mapOf("id" to workoutId, "difficultyLevel" to difficulty.name))

        // Shadows the Int parameter from here on, so later uses of workoutId refer to this input
        // object.
        val workoutId = WorkoutWhereUniqueInput(Optional.Present(workoutId.toString()))
        val bd = difficulty
        // withBotSession is sent as the includeKicktracking variable.
        val easy = Optional.Present<Boolean?>(withBotSession)
        val call = WorkoutBotQuery(workoutId, difficulty = bd, includeKicktracking = easy)
        val fcSession = apolloClient.query(call)
            .run {
              val response = execute()
              // A missing workout, vs session or session yields a null bot inside a successful
              // Result; only a null data payload throws through the !! and becomes a failure.
              response.data!!.workout?.vsSession?.session?.let { session ->
                FcBotOld(session.userProfile.id.toInt(), session.id.toInt(), difficulty)
              }
            }
        fcSession
      }

  suspend fun addBookmark(workoutId: Int): Result<Unit> =
      runResultCatching {
        logger.leaveMetaBreadcrumb(
            "addBookmark", "workoutIdentifier", workoutId.toString())
        // The mutation response is not inspected, so success only means execute() returned without
        // throwing.
        apolloClient.mutation(AddWorkoutBookmarkMutation(workoutId = workoutId.toString())).execute()
        Unit
      }

  suspend fun removeBookmark(workoutId: Int): Result<Unit> =
      runResultCatching {
        logger.leaveMetaBreadcrumb(
            "removeBookmark", "workoutIdentifier", workoutId.toString())
        apolloClient.mutation(RemoveWorkoutBookmarkMutation(workoutId = workoutId.toString())).execute()
        Unit
      }

  suspend fun getWorkoutStackPunchGoal(punchGoal: Int? = null, workoutIds: List<String>): Result<
      List<WorkoutStackItem>?> = runResultCatching {
    logger.leaveMetaBreadcrumb("getWorkoutStackPunchGoal", "workoutIds", workoutIds.joinToString())
    // Each id is parsed with toInt() before any request, so a non-numeric id fails the call
    // without a network round trip.
    val call = apolloClient.query(WorkoutStackInfoQuery(workoutIds = workoutIds.map { it.toInt() }))
    // The punch goal is applied to the prepared call before it runs, so a goal added after execute()
    // would not reach this request; a null goal is passed through as it is.
    call.applyPunchGoal(punchGoal)
    // The mapper's output may be null, which then becomes a successful Result holding null.
    punchRatingPresetF.mapResponse(call.execute().data!!) as List<WorkoutStackItem>?
  }

  suspend fun saveRatings(
      ratings: List<WorkoutRating>,
  ): Result<Unit> =
      runResultCatching {
        logger.leaveMetaBreadcrumb("ratings", "ratings", ratings.toString())
        // All ratings go out in a single mutation, so they succeed or fail together; an empty list
        // still sends the request with an empty array.
        val input =
            ratings.map {
              WorkoutRatingInput(
                  it.workoutId,
                  it.rating,
                  Optional.Present(it.sessionId),
                  Optional.Present(it.comment),
              )
            }
        apolloClient.mutation(SaveWorkoutRatingsMutation(ArrayList(input))).execute()
        Unit
      }

  suspend fun savePunchTrackingRating(request: PunchTrackingRating): Result<Unit> = runResultCatching {
    logger.leaveMetaBreadcrumb("savePunchTrackingRating", "rating", request.toString())
    // The request object builds its own mutation input; as with the other mutations, the response
    // is discarded.
    val input = request.toPunchTrackingRequest()
    apolloClient.mutation(SavePunchTrackingRatingMutation(
        input = input
    )).execute()
    Unit
  }
}
