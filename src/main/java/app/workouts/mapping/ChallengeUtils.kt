/*
 * Turns a Challenge into status text, badge choices, points and progress for display, and maps
 * workout metrics to label resources. Badge helpers build on findHighestEarnedBadge and
 * findNextBadge, and points come from getBestScore. Status text and isActive share a cutoff at the
 * start of tomorrow.
 */
package app.workouts.mapping

import android.content.Context
import app.challenge.summary.ChallengeResultItem
import app.util3.AppUtils
import app.workout2.WorkoutMetric
import com.cynenix.android.R
import com.cynenix.base.model.Challenge
import app.audio.AudioSettings
import util.CountFormatter
import util.DateTimeUtil
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.max

/**
 * ChronoUnit.DAYS.between counts whole days and drops the rest. For example, now at 10:00 on day 1
 * and an end at 09:00 on day 4 give daysLeft 2, not 3. A challenge that is not active and not
 * upcoming has already ended.
 */
fun Challenge.getChallengeStatusText(context: Context, now: LocalDateTime): String {
    val startDate = startDate
    val endDate = endDate

    return if (isActive(now = now)) {
        val daysLeft = ChronoUnit.DAYS.between(now, endDate).toInt()
        context.resources.getQuantityString(R.plurals.label_days_left, daysLeft, daysLeft)
    } else if (startDate > now.toLocalDate().plusDays(1).atStartOfDay()) {
        val daysToStart = ChronoUnit.DAYS.between(now, startDate).toInt()
        context.resources.getQuantityString(R.plurals.label_days_to_start, daysToStart, daysToStart)
    } else {
        val endDateStr = DateTimeUtil.formatMediumDate(endDate.toLocalDate())
        context.getString(R.string.label_ended_at, endDateStr)
    }
}

fun Challenge.getDateRangeText(): String {
    val startDateStr = DateTimeUtil.formatMediumDate(startDate.toLocalDate())
    val endDateStr = DateTimeUtil.formatMediumDate(endDate.toLocalDate())
    return AppUtils.concatThree(startDateStr, " - ", endDateStr)
}

fun Challenge.getBadgeLabel(): String =
    findHighestEarnedBadge()?.imageUrl ?: unearnedBadgeImageUrl

fun Challenge.getBadgeEarnedText(context: Context): String {
    val badge = findHighestEarnedBadge()
    return if (badge != null) {
        context.getString(R.string.label_badge_earned, badge.name)
    } else {
        context.getString(R.string.label_unearned)
    }
}

fun Challenge.getNextBadgeText(context: Context): String {
    val nextBadge = findNextBadge()
    return if (nextBadge != null) {
        // For example, a requirement of 500 and a best score of 320 give 180. That number is shown
        // in compact form and also picks the plural form.
        val pointsNeeded = nextBadge.pointsRequirements - getBestScore()
        context.resources.getQuantityString(R.plurals.label_points_to_badge, pointsNeeded, CountFormatter.formatCompactCount(pointsNeeded), nextBadge.name)
    } else {
        // This branch runs when no badge sits at the next level, and also when the challenge has
        // no badges at all.
        context.getString(R.string.program_all_badges)
    }
}

fun Challenge.getNextBadgeName(): String =
    findNextBadge()?.imageUrl ?: getBadgeLabel()

fun Challenge.getPointsEarnedText(context: Context): String {
    val pointsStr = CountFormatter.formatCompactCount(getBestScore())
    return context.resources.getQuantityString(R.plurals.label_points_earned, getBestScore(), pointsStr)
}

// The badge one level above the highest earned one, or the first level if none is earned yet.
fun Challenge.findNextBadge(): Challenge.Badge? =
    badges.firstOrNull { badge -> badge.level == ((findHighestEarnedBadge()?.level ?: 0) + 1) }

/**
 * For example, a best score of 250 against a requirement of 1000 gives 0.25. With no next badge
 * the result is 1. The ratio is not clamped, so a score above the requirement gives more than 1.
 */
fun Challenge.getBadgeProgress(): Float {
    val nextBadge = findNextBadge()
    return if (nextBadge != null) {
        getBestScore().toFloat() / nextBadge.pointsRequirements.toFloat()
    } else 1f
}

/**
 * A missing result counts as 0. For example, a community total of 120 with no user result gives
 * 120.
 */
fun Challenge.getBestScore(): Int =
    max(communityResult?.totalPoints ?: 0, userResult?.totalPoints ?: 0)

// Counts as active once it starts before tomorrow begins, until its end.
fun Challenge.isActive(now: LocalDateTime): Boolean =
    startDate <= now.toLocalDate().plusDays(1).atStartOfDay() && endDate > now

/**
 * Only the user's own total counts here, not the community total, and the end must be strictly
 * before now.
 */
fun Challenge.isCompletedWithPoints(now: LocalDateTime): Boolean =
    endDate < now && (userResult?.totalPoints ?: 0) > 0

/**
 * The when has no else branch, so as an expression it must cover every WorkoutMetric value. Adding
 * a new metric needs a new branch here.
 */
fun WorkoutMetric.getMetricLabelRes(): Int = when (this) {
    WorkoutMetric.DURATION -> R.string.label_workout_duration
    WorkoutMetric.OUTPUT -> R.string.label_output
    WorkoutMetric.STRIKES -> R.string.label_strikes
    WorkoutMetric.ROUNDS -> R.string.title_rounds
    WorkoutMetric.WORKOUTS -> R.string.label_workouts
    WorkoutMetric.CALORIES -> R.string.label_calories
    WorkoutMetric.ACTIVE_DAYS -> R.string.label_active_days
    WorkoutMetric.VS_PARTNER -> R.string.label_vs_mode_partner
    WorkoutMetric.VS_SELF -> R.string.label_vs_mode_self
    WorkoutMetric.VS_LEADERBOARD -> R.string.label_vs_mode_leaderboard
    WorkoutMetric.VS_BOT_EASY -> R.string.label_bot_easy
    WorkoutMetric.VS_BOT_MEDIUM -> R.string.label_bot_medium
    WorkoutMetric.VS_BOT_HARD -> R.string.label_bot_hard
    WorkoutMetric.VS_BOT_BEAST -> R.string.label_bot_beast
    WorkoutMetric.VS_BOT_ANY -> R.string.label_bot
    WorkoutMetric.END_WITH_ABS -> R.string.label_end_with_abs
    WorkoutMetric.BOXING_WORKOUTS -> R.string.label_boxing_workouts
    WorkoutMetric.KICKBOXING_WORKOUTS -> R.string.label_kickboxing_workouts
    WorkoutMetric.STRENGTH_WORKOUTS -> R.string.label_strength_workouts
    WorkoutMetric.CONDITIONING_WORKOUTS -> R.string.label_conditioning_workouts
    WorkoutMetric.CORE_WORKOUTS -> R.string.label_core_workouts
    WorkoutMetric.STRETCHING_WORKOUTS -> R.string.label_stretching_workouts
    WorkoutMetric.PUNCHES -> R.string.label_punches
    WorkoutMetric.KICKS -> R.string.label_kicks
    WorkoutMetric.ALL_MODALITIES -> R.string.label_all_modalities
    WorkoutMetric.WINS -> R.string.label_wins
    WorkoutMetric.STACK -> R.string.label_workout_stack
}

fun Challenge.ResultRule.getResultRuleDisplay(context: Context): ChallengeResultItem {
    // For OUTPUT, the multiplier is divided by AudioSettings.outputMultiplier while the count
    // below is multiplied by it, so their product stays the same. For example, with a factor of 2,
    // a multiplier of 10 is shown as 5.0.
    val adjustedMultiplier = if (metric == WorkoutMetric.OUTPUT) multiplier.toFloat() / AudioSettings.outputMultiplier else multiplier
    // Only the output count is scaled by the output factor; other metrics keep the raw count.
    val outputCount = if (metric == WorkoutMetric.OUTPUT) metricCount * AudioSettings.outputMultiplier else metricCount
    return ChallengeResultItem(
        metric = context.getString(metric.getMetricLabelRes()),
        multiplier = adjustedMultiplier.toString(),
        metricCount = CountFormatter.formatCompactCount(outputCount),
        totalPoints = CountFormatter.formatCompactCount(totalPoints)
    )
}
