package app.mapping

import adapters.toTutorial
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import clock.Clock
import com.cynenix.base.model.Subscription
import com.cynenix.base.model.user.UserProfile
import com.cynenix.base.personalization.model.UserSegment
import enums.BadgeType
import enums.ChallengeCategory
import enums.Modality
import enums.WireEnum
import fragments.UserProfileFragment
import app.graphql.ChallengesConnection
import graphql.LifetimeStatsData
import graphql.Survey
import app.graphql.TutorialsConnection
import app.graphql.Workout3
import app.graphql.WorkoutData
import app.leaderboard.LeaderBoardItem
import app.leaderboard.WorkoutLeaderBoard
import mappers.toGender
import mappers.toSessionInfo
import app.workout2.AchievementType
import app.workout2.BillingPeriod
import app.workout2.BoxingStyle
import app.workout2.LeveledAchievement
import app.workout2.Progress
import app.workout2.WorkoutType
import module.AppModule
import navigation.ComposeBackStackEntry
import navigation.Destination
import navigation.ViewModelStoreSource
import app.session.PartnerInvite
import app.session.Workout
import app.stats.model.UserLifetimeStats
import app.survey2.SurveyOption
import app.survey2.SurveyQuestion
import app.ui.util2.UiUtilsKt
import util.DateTimeUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.UUID

class ResponseMapper(@JvmField val kind: Int) : Clock {

    companion object {
        @JvmField
        var instance: ResponseMapper? = null

        @JvmStatic
        fun createBackStackEntry(
            appModule: AppModule?,
            destination: Destination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreOwner: ViewModelStoreSource?
        ): ComposeBackStackEntry {
            // Each entry gets a fresh random id, so two entries for the same destination and
            // arguments stay distinct.
            val id = UUID.randomUUID().toString()
            return ComposeBackStackEntry(
                appModule = appModule,
                destination = destination,
                arguments = arguments,
                hostLifecycleState = hostLifecycleState,
                viewModelStoreOwner = viewModelStoreOwner,
                id = id,
                null
            )
        }

        /**
         * Used for mapping the badge type.
         */
        @JvmStatic
        fun fromWireValue(value: String) =
            BadgeType.entries.find { it.wireValue == value } ?: BadgeType.UNKNOWN__

        /**
         * Names that match no WireEnum entry map to UNKNOWN__ instead of throwing.
         */
        @JvmStatic
        fun fromWireName(value: String) =
            WireEnum.entries.find { it.wireName == value } ?: WireEnum.UNKNOWN__
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun map(input: Any?): Any? {
        // The kind chosen at construction decides which input type is expected; passing any other
        // type makes the cast throw ClassCastException.
        when (kind) {
            1 -> {
                val data = input as Survey

                return survey.Survey(
                    id = data.id,
                    name = data.name,
                    title = data.title,
                    description = data.description,
                    questions = data.questions.map {
                        SurveyQuestion(
                            id = it.id,
                            title = it.title,
                            subtitle = it.subtitle,
                            instructions = it.instructions,
                            options = it.options.map { option ->
                                SurveyOption(
                                    id = option.id,
                                    title = option.title,
                                    description = option.description
                                )
                            },
                            multiSelect = it.multiSelect
                        )
                    }
                )
            }

            23 -> {
                val userData = (input as UserProfileFragment)
                // The profile id arrives as a string and must be a decimal integer; anything else
                // throws NumberFormatException and no profile is returned.
                val id = Integer.parseInt(userData.id)
                val authId = userData.authId
                val lastName = userData.lastName
                val firstName = userData.firstName
                val username = userData.username
                val weight = userData.weight
                val gender = toGender(userData.gender)

                val dateOfBirth = userData.dateOfBirth?.let {
                    // Date of birth is read in UTC while member-since uses the device zone, so the
                    // two dates can fall on different days for the same instant.
                    DateTimeUtil.parseDateInZone(it, ZoneId.of("UTC"))
                }

                val memberSince = userData.memberSince?.let {
                    DateTimeUtil.parseDateInZone(it, ZoneId.systemDefault())
                }

                val profilePicSmall = userData.pictures?.small
                val profilePicFull = userData.pictures?.full

                val newSubscription = userData.subscription?.let {
                    Subscription(
                        it.id,
                        it.interval?.let {
                            // An interval raw value with no matching BillingPeriod constant throws
                            // here, unlike the status below, which falls back to Progress.NONE.
                            BillingPeriod.valueOf(it.rawValue.uppercase())
                        } ?: BillingPeriod.UNKNOWN,
                        try {
                            // Any status string that does not match a Progress constant after
                            // upper-casing becomes Progress.NONE instead of failing the whole
                            // profile.
                            Progress.valueOf(it.status.uppercase())
                        } catch (_: Exception) {
                            Progress.NONE
                        },
                        it.amount.toIntOrNull(),
                        it.nextBillingDate,
                        it.planId,
                        it.autoRenew,
                        it.endDate,
                    )
                }

                val userSegment = userData.segmentation?.let {
                    UserSegment(
                        id = it.id,
                        tags = it.tags?.filterNotNull()?.toSet()
                    )
                }

                val trackedWorkoutCompletedIds = userData.trackedWorkoutCompletedIds
                val workoutCompletedIds = userData.workoutCompletedIds
                val workoutBookmarkedIds = userData.workoutBookmarkedIds
                // Only the four modalities with a BoxingStyle are kept; null entries and any other
                // modality are dropped, so the list may be shorter than the input.
                val modalities = userData.modalities.filterNotNull().mapNotNull {
                    when (it) {
                        Modality.BOXING -> {
                            BoxingStyle.BOXING
                        }

                        Modality.KICKBOXING -> {
                            BoxingStyle.KICKBOXING
                        }

                        Modality.STRENGTH -> {
                            BoxingStyle.STRENGTH
                        }

                        Modality.CONDITIONING -> {
                            BoxingStyle.CONDITIONING
                        }

                        else -> {
                            null
                        }
                    }
                }

                return UserProfile(
                    id = id,
                    cognitoId = authId,
                    username = username,
                    firstName = firstName,
                    lastName = lastName,
                    weight = weight,
                    dateOfBirth = dateOfBirth,
                    memberSince = memberSince,
                    gender = gender,
                    profilePictureUrlSmall = profilePicSmall,
                    profilePictureUrlFull = profilePicFull,
                    isOnboardingCompleted = userData.onboardingStatus,
                    subscription = newSubscription,
                    userSegment = userSegment,
                    trackedWorkoutCompletedIds = trackedWorkoutCompletedIds,
                    workoutCompletedIds = workoutCompletedIds,
                    workoutBookmarkedIds = workoutBookmarkedIds,
                    modalities = modalities
                )
            }

            27 -> {
                val tutorials = (input as TutorialsConnection)
                // Tutorials are ordered by their position field before mapping, so the result
                // order never depends on the order of the edges.
                return tutorials.edges.sortedBy {
                    it.node.tutorial.position
                }.map {
                    val tutorial = it.node.tutorial.toTutorial(null)

                    Workout(
                        id = tutorial.id,
                        workoutId = tutorial.workoutId,
                        title = tutorial.title,
                        videoUrl = tutorial.videoUrl,
                        thumbnailUrl = tutorial.thumbnailUrl,
                        completed = tutorial.completed,
                        duration = tutorial.duration,
                        publishDate = tutorial.publishDate,
                        description = tutorial.description,
                        trainerName = tutorial.trainerName,
                        classType = WorkoutType.TUTORIAL,
                        liked = false
                    )
                }
            }

            22 -> {
                val challenges = (input as ChallengesConnection)
                val now = LocalDateTime.now()
                // Challenges without badge info are skipped entirely, because the badge supplies
                // the image and levels.
                return challenges.edges.mapNotNull { challengeEdge ->
                    val challenge = challengeEdge.node
                    challenge.badgeInfo?.let {
                        // A challenge counts as ended once its end time lies in the past
                        val isEnded = (challenge.endsAt as? String)
                            ?.let { endsAt -> DateTimeUtil.parseIsoOffsetDateTime(endsAt) }
                            ?.isBefore(now) == true
                        // Progress -1 marks a challenge whose progress is carried by the levels
                        // rather than a single number.
                        LeveledAchievement(
                            id = challenge.id,
                            currentProgress = -1,
                            type = AchievementType.CHALLENGES,
                            title = challenge.title,
                            subtitle = challenge.subtitle,
                            netImageUrl = it.badge.image.url,
                            emptyList(),
                            emptyList(),
                            challenge.description,
                            levels = it.badge.levels.map { level ->
                                toSessionInfo(
                                    level,
                                    challenge.progressEntries.mapNotNull { it?.progress }
                                )
                            },
                            totalPoints = challenge.points?.total,
                            isCommunityChallenge = challenge.category == ChallengeCategory.community,
                            isEnded,
                            shouldUpdate = false
                        )
                    }
                }
            }

            21 -> {
                val userLifetimeStats = input as LifetimeStatsData

                val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

                // The cutoff is two weeks back, moved to the locale's first day of the week, so
                // the streak survives only if it was updated after that week start.
                val todayWithZeroTime =
                    LocalDate.now()
                        .minusWeeks(2)
                        .with(firstDayOfWeek)
                val streakValue = userLifetimeStats.lifetimeStats?.currentStreak?.let {
                    // The date is parsed from the full ISO date-time string and only its date part
                    // kept; a string without a time part makes the parse throw.
                    val streakUpdateDate = it.updatedAt?.toString()?.let { dateString ->
                        LocalDate.parse(
                            dateString,
                            DateTimeFormatter.ISO_DATE_TIME
                        )
                    }
                    // A missing update date compares as 0, so the streak is dropped to zero; only
                    // an update strictly after the cutoff keeps the server value.
                    if ((streakUpdateDate?.compareTo(todayWithZeroTime) ?: 0) > 0) {
                        it.value
                    } else {
                        0
                    }
                }

                // All output-type stats are multiplied by the same factor, e.g. an average output
                // of 2.5 with a factor of 4 becomes 10.0.
                val multiplyBy = UiUtilsKt.defaultMaxLines.toFloat()

                return UserLifetimeStats(
                    totalCalories = userLifetimeStats.lifetimeStats?.totalCalories ?: 0,
                    totalPunches = userLifetimeStats.lifetimeStats?.totalPunches ?: 0,
                    totalRounds = userLifetimeStats.lifetimeStats?.totalRounds ?: 0,
                    totalWorkouts = userLifetimeStats.lifetimeStats?.totalWorkouts ?: 0,
                    averageWorkoutsPerActiveWeek = userLifetimeStats.lifetimeStats?.averageWorkoutsPerActiveWeek?.toFloat() ?: 0f,
                    highestSingleWorkoutOutput = (userLifetimeStats.lifetimeStats?.highestSingleWorkoutOutput?.toFloat()?.times(
                        multiplyBy
                    )) ?: 0f,
                    currentStreak = streakValue ?: 0,
                    longestStreak = userLifetimeStats.lifetimeStats?.longestStreak?.value ?: 0,
                    averageWorkoutOutput = (userLifetimeStats.lifetimeStats?.averageWorkoutOutput?.toFloat()?.times(
                        multiplyBy
                    )) ?: 0f,
                    totalWorkoutDurationInSeconds = userLifetimeStats.lifetimeStats?.totalWorkoutDurationInSeconds ?: 0,
                    mostStrikesInWorkout = userLifetimeStats.lifetimeStats?.mostStrikesInWorkout ?: 0,
                    longestCombo = userLifetimeStats.lifetimeStats?.longestCombo ?: 0,
                    longestPunch = userLifetimeStats.lifetimeStats?.longestPunch ?: 0,
                    longestKick = userLifetimeStats.lifetimeStats?.longestKick ?: 0,
                    averagePunchOutput = (userLifetimeStats.lifetimeStats?.averagePunchOutput?.toFloat()?.times(
                        multiplyBy
                    )) ?: 0f,
                    averageKickOutput = (userLifetimeStats.lifetimeStats?.averageKickOutput?.toFloat()?.times(
                        multiplyBy
                    )) ?: 0f,
                )
            }

            28 -> {
                val leaderBoards = (input as Workout3).leaderboard
                val leaderBoardItems = leaderBoards?.let {
                    it.page.edges.map {
                        LeaderBoardItem(
                            id = it.entry.id.toInt(),
                            userId = it.entry.user.id.toInt(),
                            name = it.entry.user.name,
                            gender = toGender(it.entry.user.gender),
                            // The output is scaled and rounded only when a multiplier other than 1 applies
                            totalOutput = it.entry.output.let { output ->
                                val multiplier = UiUtilsKt.defaultMaxLines
                                // With a multiplier of 3 an output of 10.4 becomes 31.0 after
                                // rounding to the nearest whole value; with 1 the raw output
                                // passes through unchanged.
                                if (multiplier != 1) Math.rint(output * multiplier) else output
                            },
                            rank = it.rank,
                            profilePicture = it.entry.user.picture?.url
                        )
                    }
                }
                // A missing leaderboard yields an empty item list and a total count of 0 rather
                // than null.
                val totalCount = leaderBoards?.page?.pageInfo?.totalCount ?: 0
                return WorkoutLeaderBoard(
                    items = leaderBoardItems ?: listOf(),
                    totalCount = totalCount
                )
            }

            else -> {
                // Every kind not listed above is treated as workout data for a partner invite.
                val workoutData = (input as WorkoutData)
                return PartnerInvite(
                    leaderboardId = workoutData.leaderboardInfo?.workout?.leaderboard?.id,
                    userRank = workoutData.userResult?.rank,
                    completeTime = (workoutData.userResult?.stats?.completedAt as? String)
                        ?.let { DateTimeUtil.parseIsoMillisDateTime(it) },
                    userOutput = workoutData.userResult?.stats?.output?.toFloat()
                        ?.times(UiUtilsKt.defaultMaxLines)
                )
            }
        }
    }
}
