/*
 * Converts GraphQL response objects into the app's session, profile, survey, challenge, stats and
 * leaderboard models, with the integer kind given at construction choosing which conversion map
 * runs. The map input is typed Any? and cast to the type that kind expects, so the caller must
 * pair each kind with the matching response object. Output figures are scaled by
 * AudioSettings.outputMultiplier wherever the mapped model carries them. The class also acts as a
 * Clock backed by system time, and its companion holds static helpers for navigation back stack
 * entries and for looking up enums by raw wire value.
 */
package app.mapping

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import api.enums.AchievementType as BadgeType
import api.enums.ProgramOrderByInput
import api.fragments.UserProfile2
import app.adapters2.toTutorial
import app.audio.AudioSettings
import app.graphql.Option as Channel
import app.graphql.ChallengesConnection
import app.graphql.Edge3
import api.enums.ChallengeType
import app.graphql.ChallengeEdge
import app.graphql.EarnedBadge3
import app.graphql.Question
import app.graphql.Survey
import app.graphql.TutorialsConnection
import app.graphql.UserProfileHolder
import app.graphql.Edge2
import app.graphql.Workout3
import app.graphql.WorkoutData
import app.leaderboard.LeaderBoardItem
import app.leaderboard.WorkoutLeaderBoard
import app.repository.toGender
import app.repository.toSessionInfo
import app.session.PartnerInvite
import app.session.Workout
import app.stats.model.UserLifetimeStats
import app.survey2.SurveyOption
import app.survey2.SurveyQuestion
import app.workout2.AchievementType
import app.workout2.BillingPeriod
import app.workout2.BoxingStyle
import app.workout2.LeveledAchievement
import app.workout2.Progress
import app.workout2.WorkoutType
import clock.Clock
import com.cynenix.base.model.Subscription
import com.cynenix.base.model.user.UserProfile
import com.cynenix.base.personalization.model.UserSegment
import util.DateTimeUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.UUID

/**
 * kind is fixed for the mapper's lifetime; map switches on it, with 1, 21, 22, 23, 27 and 28
 * naming specific conversions and every other value treated as WorkoutData.
 */
class ResponseMapper(@JvmField val kind: Int) : Clock {

    companion object {
        @JvmField
        var instance: ResponseMapper? = null

        /**
         * Each call generates a fresh random UUID string as the entry id, so two entries for the
         * same destination and arguments stay distinct; no saved state is passed to create.
         */
        @JvmStatic
        fun createBackStackEntry(
            appModule: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreOwner: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry.create(
                appModule,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreOwner,
                id,
                null
            )
        }

        /**
         * Used for mapping the badge type.
         */
        @JvmStatic
        fun fromWireValue(value: String) =
            BadgeType.entries.find { it.rawValue == value } ?: BadgeType.UNKNOWN__

        /**
         * Names that match no ProgramOrderByInput entry map to UNKNOWN__ instead of throwing.
         */
        @JvmStatic
        fun fromWireName(value: String) =
            ProgramOrderByInput.entries.find { it.rawValue == value } ?: ProgramOrderByInput.UNKNOWN__
    }

    /**
     * Reads wall-clock time directly; the date checks inside map call LocalDateTime.now and
     * LocalDate.now themselves rather than going through this method.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * The return type differs per kind, so callers must cast the result; because input is cast
     * without a check, an object of the wrong type, or null, throws instead of returning null.
     */
    fun map(input: Any?): Any? {
        when (kind) {
            // Question order and option order are kept exactly as received.
            1 -> {
                val data = input as Survey

                // The mapped questions are copied into a new ArrayList, giving the survey its own
                // mutable list.
                return app.survey.Survey(
                    data.id,
                    data.name,
                    data.title,
                    data.description,
                    ArrayList(data.questions.map {
                        // Each element is cast individually, so one element of another type fails
                        // the whole survey.
                        val question = it as Question
                        SurveyQuestion(
                            id = question.questionId,
                            title = question.questionTitle,
                            subtitle = question.question,
                            instructions = question.instructions,
                            options = question.options.map { item ->
                                val option = item as Channel
                                SurveyOption(
                                    id = option.id,
                                    title = option.title,
                                    description = option.description
                                )
                            },
                            multiSelect = question.isMultiSelect
                        )
                    })
                )
            }

            23 -> {
                val userData = (input as UserProfile2)
                // The server id is a string; "42" becomes 42, but anything non-numeric makes
                // parseInt throw NumberFormatException and aborts the whole profile mapping.
                val id = Integer.parseInt(userData.id)
                val gender = userData.gender.toGender()

                val dateOfBirth = userData.dateOfBirth?.let {
                    // Birth date is parsed in UTC while the creation date below uses the device's
                    // default zone; either stays null when the server sends none.
                    DateTimeUtil.parseDateInZone(it, ZoneId.of("UTC"))
                }

                val memberSince = userData.createdAt?.let {
                    DateTimeUtil.parseDateInZone(it, ZoneId.systemDefault())
                }

                // accountId passes through toIntOrNull, so a non-numeric account id becomes null
                // rather than throwing.
                val newSubscription = userData.subscription?.let {
                    Subscription(
                        it.id,
                        it.plan?.let {
                            // A plan raw value with no matching BillingPeriod constant throws
                            // here, unlike the status below, which falls back to Progress.NONE.
                            BillingPeriod.valueOf(it.rawValue.uppercase())
                        } ?: BillingPeriod.UNKNOWN,
                        try {
                            // The status is uppercased before lookup, so "active" is looked up as
                            // ACTIVE; any status matching no Progress constant is caught and
                            // becomes NONE.
                            Progress.valueOf(it.status.uppercase())
                        } catch (_: Exception) {
                            Progress.NONE
                        },
                        it.accountId.toIntOrNull(),
                        it.createdAt,
                        it.customerId,
                        it.hasOwnership,
                        it.activationCode,
                    )
                }

                // Null tags are dropped and duplicates merge into a set; a missing tag list stays
                // null rather than becoming empty.
                val userSegment = userData.segmentation?.let {
                    UserSegment(
                        segment = it.segment,
                        tags = it.tags?.filterNotNull()?.toSet()
                    )
                }

                // Modalities are matched to BoxingStyle constant names ignoring case; values that
                // match no constant are silently left out.
                val modalities = userData.preferredModalities.filterNotNull().mapNotNull { modality ->
                    BoxingStyle.entries.firstOrNull { it.name.equals(modality.toString(), ignoreCase = true) }
                }

                // The three id lists are cast element by element, so any non-Int element throws
                // ClassCastException.
                return UserProfile(
                    id = id,
                    uuid = userData.authId,
                    userName = userData.username,
                    firstName = userData.firstName,
                    lastName = userData.lastName,
                    weightInKg = userData.weightInKg,
                    dateOfBirth = dateOfBirth,
                    createdAt = memberSince,
                    gender = gender,
                    smallImageUrl = userData.pictures?.small,
                    mediumImageUrl = userData.pictures?.medium,
                    email = userData.email,
                    subscription = newSubscription,
                    segmentation = userSegment,
                    trackedWorkoutCompletedIds = userData.trackedWorkoutCompletedIds.map { it as Int },
                    workoutCompletedIds = userData.workoutCompletedIds.map { it as Int },
                    workoutBookmarkedIds = userData.workoutBookmarkedIds.map { it as Int },
                    preferredModalities = modalities
                )
            }

            27 -> {
                val tutorials = (input as TutorialsConnection)
                // sortedBy is stable, so the result is in ascending position order and tutorials
                // sharing a position keep their server order.
                return tutorials.edges.map { it as Edge3 }.sortedBy {
                    it.node.apolloTutorial.position
                }.map {
                    // Each tutorial is converted first and then copied into a Workout typed
                    // TUTORIAL, with trackers not required and bookmarked always false, whatever
                    // the tutorial data says.
                    val tutorial = toTutorial(it.node.apolloTutorial, null)

                    Workout(
                        id = tutorial.id,
                        identifier = tutorial.identifier,
                        title = tutorial.title,
                        videoUrl = tutorial.videoUrl,
                        imageUrl = tutorial.imageUrl,
                        isCompleted = tutorial.isCompleted,
                        duration = tutorial.duration,
                        releaseDate = tutorial.releaseDate,
                        description = tutorial.description,
                        trainerName = tutorial.trainerName,
                        type = WorkoutType.TUTORIAL,
                        requireTrackers = false,
                        isBookmarked = false
                    )
                }
            }

            22 -> {
                val challenges = (input as ChallengesConnection)
                // Captured once, so every challenge in this response is compared against the same
                // moment.
                val now = LocalDateTime.now()
                // Challenges without a badge are dropped by mapNotNull; a missing or non-string
                // end date leaves isEnded false because only an explicit true counts.
                return challenges.edges.mapNotNull { challengeEdge ->
                    val challenge = (challengeEdge as ChallengeEdge).node
                    // Each badge level is converted with the list of earned levels; earned badges
                    // that are not EarnedBadge3, or that carry no level, are skipped.
                    challenge.badge?.let {
                        // A challenge counts as ended once its end time lies in the past
                        val isEnded = (challenge.endDate as? String)
                            ?.let { endsAt -> DateTimeUtil.parseIsoOffsetDateTime(endsAt) }
                            ?.isBefore(now) == true
                        // Collection id -1 marks a challenge whose progress is carried by the
                        // levels rather than a single number.
                        LeveledAchievement(
                            id = challenge.id,
                            collectionId = -1,
                            type = AchievementType.CHALLENGES,
                            name = challenge.title,
                            description = challenge.description,
                            emptyImageUrl = it.apolloBadge.emptyImage.url,
                            contentIds = emptyList(),
                            completedContentIds = emptyList(),
                            highestEarnedBadgeLevelId = challenge.highestEarnedBadgeLevelId,
                            levels = ArrayList(it.apolloBadge.levels.map { level ->
                                (level as api.fragments.Level).toSessionInfo(
                                    ArrayList(challenge.earnedBadges.mapNotNull { (it as? EarnedBadge3)?.apolloEarnedBadgeLevel })
                                )
                            }),
                            totalPoints = challenge.userResult?.totalPoints,
                            isCommunityChallenge = challenge.type == ChallengeType.community,
                            isExpired = isEnded,
                            isHidden = false
                        )
                    }
                }
            }

            21 -> {
                // A missing profile or missing stats yields a stats object filled with zeros
                // instead of null.
                val userLifetimeStats = (input as UserProfileHolder).userProfile?.lifetimeStats

                val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

                // The cutoff is the first day of the week, by the device locale, two weeks back;
                // if today is a Wednesday and weeks start on Monday, it lands 16 days earlier.
                val todayWithZeroTime =
                    LocalDate.now()
                        .minusWeeks(2)
                        .with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
                // A missing current streak reports 0 through the fallback in the constructor call
                // below.
                val streakValue = userLifetimeStats?.currentStreak?.let {
                    // endedAt is turned into a string and parsed with ISO_DATE_TIME, keeping only
                    // its date; a string in another format throws DateTimeParseException.
                    val streakUpdateDate = it.endedAt?.toString()?.let { dateString ->
                        LocalDate.parse(
                            dateString,
                            DateTimeFormatter.ISO_DATE_TIME
                        )
                    }
                    // The streak survives only if it ended strictly after the cutoff; a null end
                    // date compares as 0, so such a streak is reported as 0.
                    if ((streakUpdateDate?.compareTo(todayWithZeroTime) ?: 0) > 0) {
                        it.length
                    } else {
                        0
                    }
                }

                // Only highestOutput, output, punchOutput and kickOutput are scaled; counts and
                // durations pass through unchanged, and every missing value defaults to 0.
                val multiplyBy = AudioSettings.outputMultiplier.toFloat()

                // Arguments are positional, so their order must match the UserLifetimeStats
                // constructor exactly.
                return UserLifetimeStats(
                    userLifetimeStats?.calories ?: 0,
                    userLifetimeStats?.punches ?: 0,
                    userLifetimeStats?.rounds ?: 0,
                    userLifetimeStats?.workouts ?: 0,
                    userLifetimeStats?.avgWorkoutsPerActiveWeek?.toFloat() ?: 0f,
                    userLifetimeStats?.highestOutput?.toFloat()?.times(multiplyBy) ?: 0f,
                    streakValue ?: 0,
                    userLifetimeStats?.longestStreak?.length ?: 0,
                    userLifetimeStats?.output?.toFloat()?.times(multiplyBy) ?: 0f,
                    userLifetimeStats?.duration ?: 0,
                    userLifetimeStats?.highestStrikes ?: 0,
                    userLifetimeStats?.longestStackDuration ?: 0,
                    userLifetimeStats?.strikes ?: 0,
                    userLifetimeStats?.kicks ?: 0,
                    userLifetimeStats?.punchOutput?.toFloat()?.times(multiplyBy) ?: 0f,
                    userLifetimeStats?.kickOutput?.toFloat()?.times(multiplyBy) ?: 0f,
                )
            }

            28 -> {
                // A workout without a leaderboard gives an empty list with a count of 0.
                val leaderBoards = (input as Workout3).leaderboard
                val leaderBoardItems = leaderBoards?.let {
                    // Null edges are filtered out; ranking and user ids go through toInt, which
                    // throws on non-numeric strings.
                    it.rankings.edges.filterNotNull().map { item ->
                        val edge = item as Edge2
                        val user = edge.node.userProfile
                        LeaderBoardItem(
                            id = edge.node.id.toInt(),
                            userId = user.id.toInt(),
                            userName = user.username,
                            gender = user.gender.toGender(),
                            // The output is scaled and rounded only when a multiplier other than 1 applies
                            output = edge.node.totalOutput.let { output ->
                                val multiplier = AudioSettings.outputMultiplier
                                // With output 123.4 and multiplier 2 this gives rint(246.8) =
                                // 247.0; rint rounds halves to even, so 2.5 becomes 2.0, and with
                                // multiplier 1 the value stays unrounded.
                                if (multiplier != 1) Math.rint(output * multiplier) else output
                            },
                            rank = edge.rank,
                            profileImgUrl = user.pictures?.small
                        )
                    }
                }
                // The total comes from the aggregate count, not from the size of the mapped item
                // list.
                val totalCount = leaderBoards?.rankings?.aggregate?.count ?: 0
                return WorkoutLeaderBoard(
                    leaderBoardItems ?: listOf(),
                    totalCount
                )
            }

            else -> {
                // Every kind not listed above lands here, including 0; startedAt is parsed only
                // when it is a String, and the output is scaled without the rounding used for kind
                // 28.
                val workoutData = (input as WorkoutData)
                // The leaderboard is known here only by its number of rankings.
                return PartnerInvite(
                    leaderboardId = workoutData.leaderboard?.rankings?.aggregate?.count?.toString(),
                    userRank = workoutData.ranking?.rank,
                    completeTime = (workoutData.ranking?.node?.startedAt as? String)
                        ?.let { DateTimeUtil.parseIsoMillisDateTime(it) },
                    userOutput = workoutData.ranking?.node?.totalOutput?.toFloat()
                        ?.times(AudioSettings.outputMultiplier)
                )
            }
        }
    }
}
