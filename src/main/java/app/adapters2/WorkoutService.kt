package app.adapters2

import api.enums.BotWhereInput
import api.enums.PeriodHolder
import api.enums.StackOrderBy
import api.enums.StackWhereInput
import api.enums.StackWhereUniqueInput
import api.enums.TutorialOrderBy
import api.enums.TutorialWhereUniqueInput
import api.enums.VideoWhereUniqueInput
import api.enums.WorkoutOrderBy
import api.enums.WorkoutRatingInput
import api.enums.WorkoutWhereUniqueInput
import app.checks.ParamChecks
import app.federation.BotDifficultyMapper
import app.graphql.AddWorkoutBookmarkMutation
import app.graphql.AllBotsQuery
import app.graphql.EquipmentsQuery
import app.graphql.PageInfo3
import app.graphql.PageResponse
import app.graphql.RemoveWorkoutBookmarkMutation
import app.graphql.SavePunchTrackingRatingMutation
import app.graphql.SaveWorkoutRatingsMutation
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
import app.ui.onboarding.formatIsoDate
import app.workout2.BotDifficulty
import app.workout2.FcBotOld
import app.workout2.Gender2
import app.workout2.WorkoutsFilterRequest
import com.cynenix.base.model.WorkoutEquipment
import java.time.LocalDate

class WorkoutService(
    val apolloClient: ja.d_2,
    val remoteErrorNotifier: ParamChecks,
    val userRepository: UserProfileRepository) {

  private val logger = BreadcrumbLogger("WorkoutService")

  suspend fun getTutorials(
      filter: WorkoutsFilterRequest,
      pageSize: Int,
      before: String?,
      after: String?
  ): Result<
      PageResponse<
          Tutorial,
      >>
  = runResultCatching {
    logger.leaveRequestBreadcrumb(
        "getTutorials",
        mapOf(
            "filterRequest" to filter,
            "pageSize" to pageSize,
            "before" to (before ?: ""),
            "after" to (after ?: "")))
    val where = filter.toTutorialWhereInput()
    val orderBy = ka.x_2(TutorialOrderBy.releaseDate_DESC)
    val first = ka.x_2(pageSize)
    val response =
        ja.b_2(
                apolloClient,
                TutorialsQuery(
                    where = ka.x_2(where), orderBy = orderBy, first = first, after = if (after == null) ka.w_2.f else ka.x_2(after)))
            .a()
    val connection = response.c?.tutorialsConnection
    // The !! turns a missing connection into a failure of the whole Result; count and pageInfo
    // below are then read from the same connection.
    val tutorials = tutorialPresetB.map(connection!!)
    val count = connection.aggregate.count
    val pageDetails = connection.pageInfo!!.run {
      PageInfo3(
          startCursor = startCursor,
          endCursor = endCursor,
          hasNextPage = hasNextPage,
          hasPreviousPage = hasPreviousPage)
    }

    PageResponse(
        data = tutorials,
        count = count,
        pageInfo = pageDetails
    )
  }

  suspend fun getTutorial(id: Int): Result<Tutorial>  = runResultCatching {
    logger.leaveMetaBreadcrumb("getTutorial", "id", id.toString())
    val resp = ja.b_2(apolloClient, TutorialQuery(TutorialWhereUniqueInput(ka.x_2(id)))).a()
    resp.c?.tutorial!!.apolloTutorial.toTutorial()
  }

  suspend fun getEquipments(): Result<List<WorkoutEquipment>> = runResultCatching {
    logger.leaveRequestBreadcrumb("getEquipments", mapOf())
    val resp = ja.b_2(apolloClient, EquipmentsQuery()).a().c!!
    resp.equipments.map {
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
    val resp = ja.b_2(apolloClient, VideoQuery(VideoWhereUniqueInput(ka.x_2(id)))).a()
    resp.c?.video!!.apolloVideo.toVideo()
  }

  suspend fun fetchWorkouts(
      filter: WorkoutsFilterRequest,
      pageSize: Int = 100,
      before: String? = null,
      after: String? = null
  ): Result<
      PageResponse<
          WorkoutItem,
      >> = runResultCatching {
    logger.leaveRequestBreadcrumb(
        "getWorkouts",
        mapOf(
            "filterRequest" to filter,
            "pageSize" to pageSize,
            "before" to (before ?: ""),
            "after" to (after ?: "")))
    val where = filter.toWorkoutWhereInput()
    val orderBy = ka.x_2(WorkoutOrderBy.releaseDate_DESC)
    val first = ka.x_2(pageSize)
    val response =
        ja.b_2(
                apolloClient,
                WorkoutsQuery(
                    where = ka.x_2(where), orderBy = orderBy, first = first, after = if (after == null) ka.w_2.f else ka.x_2(after)))
            .a()
    val connection = response.c?.workoutsConnection
    val tutorials = gradeHigh.mapToDomain(connection!!)
    val count = connection.aggregate.count
    val pageDetails = connection.pageInfo!!.run {
      PageInfo3(
          startCursor = startCursor,
          endCursor = endCursor,
          hasNextPage = hasNextPage,
          hasPreviousPage = hasPreviousPage)
    }

    PageResponse(
        data = tutorials,
        count = count,
        pageInfo = pageDetails
    )
  }

  suspend fun getTrainers(): Result<List<TrainerProfile>> = runResultCatching {
    logger.leaveRequestBreadcrumb("getTrainers", mapOf())
    val resp = ja.b_2(apolloClient, TrainersQuery()).a()
    gradeLow.mapToDomain(resp.c!!)
  }

  suspend fun getBots(): Result<ImageList> = runResultCatching {
    logger.leaveRequestBreadcrumb("getAllBots", mapOf())
    // Only active bots are requested.
    val where = BotWhereInput(where_isActive = ka.x_2(true))
    val resp = ja.b_2(apolloClient, AllBotsQuery(where = where)).a()
    // This reads the profile state's current value without waiting, so a profile not yet loaded
    // falls into the not-female case.
    val profile = userRepository.profileState.value
    // The bot list depends on the cached profile; a missing profile or an unknown gender counts as
    // not female.
    val isFemale = profile?.gender == Gender2.FEMALE

    punchRatingPresetA.mapResponse(resp.c!! to isFemale)
  }

  suspend fun getWorkoutLeaderboard(
      workoutId: Int,
      pageSize: Int,
      after: Int
  ): Result<ItemPage<PunchTrackingRating>> = runResultCatching {
    logger.leaveRequestBreadcrumb("getWorkoutLeaderboard", mapOf(
        "id" to workoutId, "pageSize" to pageSize, "after" to after.toString()))

    val resp = ja.b_2(
        apolloClient,
        WorkoutLeaderboardQuery(
            where = WorkoutWhereUniqueInput(ka.x_2(workoutId)),
            first = pageSize,
            after = after)).a()

    videoPresetC.map(resp.c?.workout!!)
  }

  suspend fun getWorkoutRankings(
      workoutId: Int,
  ): Result<WorkoutRankings> = runResultCatching {
    logger.leaveMetaBreadcrumb("getWorkoutRankings", "id", workoutId.toString())

    val resp = ja.b_2(
        apolloClient,
        WorkoutRankingsQuery(
            where = WorkoutWhereUniqueInput(ka.x_2(workoutId)))).a()

    punchRatingPresetE.map(
        resp.c?.workout!!,
    )
  }

  suspend fun getStackHistory() = runResultCatching {
    logger.leaveRequestBreadcrumb("getCurrentStack", mapOf())

    val currentDate = LocalDate.now()
    val currentDateTime = formatIsoDate(currentDate)

    // The lower and upper start-date bounds are the same formatted date, so only weekly stacks
    // whose start date equals today's formatted value can match.
    val where =
        StackWhereInput(
            startDate_gte = ka.x_2(currentDateTime),
            startDate_lte = ka.x_2(currentDateTime),
            period = ka.x_2(PeriodHolder.wow))
    val stacks =
        ja.b_2(
                apolloClient,
                StacksQuery(
                    where = ka.x_2(where), orderBy = ka.x_2(StackOrderBy.startDate_DESC)))
            .a()
    // A missing data payload or stack list gives an empty list rather than a failure.
    stacks.c?.stacks?.map { it.apolloStack.toStack() } ?: emptyList()
  }

  suspend fun getStack(id: String) = runResultCatching {
    logger.leaveMetaBreadcrumb("getStack", "id", id)

    val where =
        StackWhereUniqueInput(id = ka.x_2(id))
    val stack =
        ja.b_2(
                apolloClient,
                StackQuery(
                    where = where))
            .a()
    // Unlike the other single-item lookups there is no !!, so an unknown id gives a successful
    // null result instead of an error.
    stack.c?.stack?.apolloStack?.toStack()

  }

  suspend fun downloadWorkout(
      workoutId: Int,
      sessionId: String? = null,
      withBotSession: Boolean = false,
  ): Result<WorkoutDownloadV2> = runResultCatching {
    // The breadcrumb reuses the "getWorkouts" label and logs the session id under "botId", with an
    // empty string standing in for null.
    logger.leaveRequestBreadcrumb("getWorkouts", mapOf("id" to workoutId, "botId" to (sessionId ?: "")))

    val bot = sessionId ?: ""
    val query = WorkoutQuery(
        workoutWhereUniqueInput = WorkoutWhereUniqueInput(ka.x_2(workoutId)),
        sessionId = bot,
        withKicktracking = sessionId != null || withBotSession,
    )
    val querySearchResult =
        ja.b_2(apolloClient, query)
            .a()
    punchRatingPresetD.mapResponse(querySearchResult.c?.workout!!)
  }.onFailure {
    remoteErrorNotifier.requireMessage("Workout download failed for workoutId: $workoutId")
  }

  suspend fun getWorkoutBot(
      workoutId: Int, difficulty: BotDifficulty, withBotSession: Boolean
  ): Result<FcBotOld?> =
      runResultCatching {
        logger.leaveRequestBreadcrumb("getWorkoutBot", mapOf("id" to workoutId, "difficultyLevel" to difficulty.name))

        val workoutId = WorkoutWhereUniqueInput(id = ka.x_2(workoutId))
        val bd = BotDifficultyMapper.toBotDifficulty(difficulty)
        val easy = ka.x_2(withBotSession)
        val call = WorkoutBotQuery(workoutId, botDifficulty = bd, withKicktracking = easy)
        val fcSession = ja.b_2(apolloClient, call)
            .run {
              val response = a()
              // AppComponent.difficulty is overwritten with the requested difficulty before the
              // session is read, and the saved currentDifficulty is never written back, so the
              // change outlives this call.
              val currentDifficulty = AppComponent.difficulty
              // keep the requested difficulty for the bot built below
              AppComponent.difficulty = difficulty
              // A missing container, session container or session yields a null bot inside a
              // successful Result; only a null data payload throws through the !! and becomes a
              // failure.
              response.c!!.container?.sessionContainer?.session?.let { session ->
                FcBotOld(session.userProfile.id.toInt(), session.id.toInt(), AppComponent.difficulty)
              }
            }
        fcSession
      }

  suspend fun addBookmark(workoutId: Int): Result<Unit> =
      runResultCatching {
        logger.leaveMetaBreadcrumb(
            "addBookmark", "workoutIdentifier", workoutId.toString())
        // The mutation response is not inspected; only a thrown error turns into a failed Result.
        ja.b_2(apolloClient, AddWorkoutBookmarkMutation(id = workoutId.toString())).a()
        Unit
      }

  suspend fun removeBookmark(workoutId: Int): Result<Unit> =
      runResultCatching {
        logger.leaveMetaBreadcrumb(
            "removeBookmark", "workoutIdentifier", workoutId.toString())
        ja.b_2(apolloClient, RemoveWorkoutBookmarkMutation(id = workoutId.toString())).a()
        Unit
      }

  suspend fun getWorkoutStackPunchGoal(punchGoal: Int? = null, workoutIds: List<String>): Result<
      ImageList?> = runResultCatching {
    logger.leaveMetaBreadcrumb("getWorkoutStackPunchGoal", "workoutIds", workoutIds.joinToString())
    val call = ja.b_2(apolloClient, WorkoutStackInfoQuery(ids = workoutIds))
    // The punch goal is applied to the prepared call before it runs, so a goal added after a()
    // would not reach this request; a null goal is passed through as it is.
    call.applyPunchGoal(punchGoal)
    punchRatingPresetF.mapResponse(call.a().c!!)
  }

  suspend fun saveRatings(
      ratings: List<WorkoutRating>,
  ): Result<Unit> =
      runResultCatching {
        logger.leaveMetaBreadcrumb("ratings", "ratings", ratings.toString())
        val input =
            ratings.map {
              WorkoutRatingInput(
                  workoutId = it.workoutId,
                  rating = it.rating,
                  sessionId = ka.x_2(it.sessionId),
                  note = ka.x_2(it.comment),
              )
            }
        ja.b_2(apolloClient, SaveWorkoutRatingsMutation(input)).a()
        Unit
      }

  suspend fun savePunchTrackingRating(request: PunchTrackingRating): Result<Unit> = runResultCatching {
    logger.leaveMetaBreadcrumb("savePunchTrackingRating", "rating", request.toString())
    val input = request.toPunchTrackingRequest()
    ja.b_2(apolloClient, SavePunchTrackingRatingMutation(
        data = input
    )).a()
    Unit
  }
}
