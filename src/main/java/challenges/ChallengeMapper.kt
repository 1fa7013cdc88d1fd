/*
 * Converts API challenge records and result fragments into the app's Challenge model and holds no
 * state of its own. toChallenges maps each record field by field: it parses dates and widens them
 * to whole days, copies image URLs, converts the optional user and community results with
 * toResult, builds badges from the levels and translates rules into WorkoutMetric values. Rule
 * metrics on the challenge are matched by enum ordinal, while metrics inside results are matched
 * by string name, and anything unmatched in either table becomes WORKOUTS. Casts and non-null
 * assertions throw on unexpected data, which the calling fetcher catches as a failure.
 */
package challenges

import com.cynenix.base.model.Challenge
import api.fragments.ChallengeResult
import app.graphql.Challenge2
import app.graphql.Rule
import api.fragments.Level
import schema.ChallengeType
import util.DateTimeUtil
import app.workout2.TeamMode
import app.workout2.WorkoutMetric

object ChallengeMapper {
    /**
     * The output keeps the input's order and size; an empty list maps to an empty list.
     */
    fun toChallenges(challenges: List<Challenge2>) = challenges.map { challenge ->
        val id = challenge.id
        val name = challenge.title
        val description = challenge.description
        val startDate =
            DateTimeUtil.parseIsoOffsetDateTime(challenge.startDate as String)!!.toLocalDate().atStartOfDay()
        val endDate =
            DateTimeUtil.parseIsoOffsetDateTime(challenge.endDate as String)!!.toLocalDate().plusDays(1).atStartOfDay().minusSeconds(1) // 11:59:59 PM of the end date
        val logoUrl = challenge.image.url
        val badgeImageUrl = challenge.badgeMarketingImage.url
        // Falls back to an empty string when the badge, its fragment or its empty image is
        // missing.
        val highestEarnedLevel = challenge.badge?.apolloBadge?.emptyImage?.url ?: ""

        // Each result stays null when the API omits it or its fragment; otherwise toResult
        // converts it.
        val userResult = challenge.userResult?.apolloChallengeResult?.toResult()
        val communityResult = challenge.communityResult?.apolloChallengeResult?.toResult()

        // The cast keeps null as null, so a missing badge or missing levels gives an empty badge
        // list rather than an error.
        val badges = (challenge.badge?.apolloBadge?.levels as List<Level>?)?.map {
            Challenge.Badge(
                id = it.id,
                name = it.name,
                imageUrl = it.image.url,
                pointsRequirements = it.requirement,
                level = it.level
            )
        } ?: listOf()
        val highestEarnedBadgeLevelId = challenge.highestEarnedBadgeLevelId
        // Any type other than solo maps to COMMUNITY.
        val teamMode = if (challenge.type == ChallengeType.solo) TeamMode.SOLO else TeamMode.COMMUNITY
        // The cast assumes rules is present; a null rules field throws here.
        val rules = (challenge.rules as List<Rule>).map { rule ->
            val multiplier = rule.multiplier
            // the API metric is matched by its ordinal
            val metric = when (rule.metric.ordinal) {
                // Matching on ordinal ties this table to the declaration order of the API enum, so
                // inserting or reordering constants there changes which WorkoutMetric a rule
                // receives. Any ordinal not listed falls back to WORKOUTS.
                6 -> WorkoutMetric.ACTIVE_DAYS
                15 -> WorkoutMetric.BOXING_WORKOUTS
                5 -> WorkoutMetric.CALORIES
                18 -> WorkoutMetric.CONDITIONING_WORKOUTS
                19 -> WorkoutMetric.CORE_WORKOUTS
                0 -> WorkoutMetric.DURATION
                14 -> WorkoutMetric.END_WITH_ABS
                16 -> WorkoutMetric.KICKBOXING_WORKOUTS
                22 -> WorkoutMetric.KICKS
                1 -> WorkoutMetric.OUTPUT
                2 -> WorkoutMetric.PUNCHES
                3 -> WorkoutMetric.ROUNDS
                25 -> WorkoutMetric.STACK
                17 -> WorkoutMetric.STRENGTH_WORKOUTS
                20 -> WorkoutMetric.STRETCHING_WORKOUTS
                21 -> WorkoutMetric.STRIKES
                23 -> WorkoutMetric.ALL_MODALITIES
                26 -> WorkoutMetric.VS_BOT_ANY
                13 -> WorkoutMetric.VS_BOT_BEAST
                10 -> WorkoutMetric.VS_BOT_EASY
                12 -> WorkoutMetric.VS_BOT_HARD
                11 -> WorkoutMetric.VS_BOT_MEDIUM
                9 -> WorkoutMetric.VS_LEADERBOARD
                7 -> WorkoutMetric.VS_PARTNER
                8 -> WorkoutMetric.VS_SELF
                24 -> WorkoutMetric.WINS
                else -> WorkoutMetric.WORKOUTS
            }
            // The multiplier is passed through unchanged, and it comes first here, unlike
            // ResultRule.
            Challenge.Rule(multiplier, metric)
        }

        // The arguments are positional, so their order must match the Challenge constructor's
        // parameter order. ChallengeFetcher's stack-points path adds stackPoints afterwards with
        // copy.
        Challenge(
            id,
            name,
            description,
            startDate,
            endDate,
            logoUrl,
            badgeImageUrl,
            highestEarnedLevel,
            userResult,
            communityResult,
            badges,
            highestEarnedBadgeLevelId,
            teamMode,
            rules
        )
    }

    /**
     * Replaces every null in the fragment with a neutral value, so the returned Result never holds
     * nulls from the API.
     */
    fun ChallengeResult.toResult() : Challenge.Result {
        // A missing total counts as 0.
        val totalPoints = this.totalPoints ?: 0
        // Null rule entries are skipped. A null rules list yields null here and becomes an empty
        // list in the return statement.
        val rules = this.rules?.filterNotNull()?.map { rule ->
            val metric = when (rule.metric) {
                "activeDays" -> WorkoutMetric.ACTIVE_DAYS
                "boxingWorkouts" -> WorkoutMetric.BOXING_WORKOUTS
                "calories" -> WorkoutMetric.CALORIES
                "conditioningWorkouts" -> WorkoutMetric.CONDITIONING_WORKOUTS
                "coreWorkouts" -> WorkoutMetric.CORE_WORKOUTS
                "duration" -> WorkoutMetric.DURATION
                "endWithAbs" -> WorkoutMetric.END_WITH_ABS
                "kickboxingWorkouts" -> WorkoutMetric.KICKBOXING_WORKOUTS
                "kicks" -> WorkoutMetric.KICKS
                "output" -> WorkoutMetric.OUTPUT
                "punches" -> WorkoutMetric.PUNCHES
                "rounds" -> WorkoutMetric.ROUNDS
                "stack" -> WorkoutMetric.STACK
                "strengthWorkouts" -> WorkoutMetric.STRENGTH_WORKOUTS
                "stretchingWorkouts" -> WorkoutMetric.STRETCHING_WORKOUTS
                "strikes" -> WorkoutMetric.STRIKES
                "allModalities" -> WorkoutMetric.ALL_MODALITIES
                "vsBotAny" -> WorkoutMetric.VS_BOT_ANY
                "vsBotBeast" -> WorkoutMetric.VS_BOT_BEAST
                "vsBotEasy" -> WorkoutMetric.VS_BOT_EASY
                "vsBotHard" -> WorkoutMetric.VS_BOT_HARD
                "vsBotMedium" -> WorkoutMetric.VS_BOT_MEDIUM
                "vsLeaderboard" -> WorkoutMetric.VS_LEADERBOARD
                "vsPartner" -> WorkoutMetric.VS_PARTNER
                "vsSelf" -> WorkoutMetric.VS_SELF
                "wins" -> WorkoutMetric.WINS
                // A null metric and an unrecognized name both fall back to WORKOUTS, so an unknown
                // metric name never fails the mapping.
                null -> WorkoutMetric.WORKOUTS
                else -> WorkoutMetric.WORKOUTS
            }
            // Missing numbers default to 0; for example, a rule carrying only metric "kicks" gives
            // ResultRule(KICKS, 0, 0, 0).
            val multiplier = rule.multiplier ?: 0
            val metricCount = rule.metricCount ?: 0
            val points = rule.totalPoints ?: 0

            // The metric comes first here, whereas Challenge.Rule takes the multiplier first.
            Challenge.ResultRule(metric, multiplier, metricCount, points)
        }
        return Challenge.Result(totalPoints, rules ?: listOf())
    }
}
