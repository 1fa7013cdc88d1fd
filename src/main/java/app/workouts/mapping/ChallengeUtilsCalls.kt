/*
 * Wraps Challenge, WorkoutMetric and ResultRule extensions as top-level functions that take the
 * receiver as their first parameter. Each wrapper is a single expression, so its return type and
 * any exception or null come straight from the call it forwards to.
 */
package app.workouts.mapping

import android.content.Context
import app.workout2.WorkoutMetric
import com.cynenix.base.model.Challenge
import java.time.LocalDateTime

// The challenge helpers in the form the challenge details view models call them: the receiver first.
fun getChallengeStatusText(challenge: Challenge, context: Context, now: LocalDateTime) = challenge.getChallengeStatusText(context, now)
fun getDateRangeText(challenge: Challenge) = challenge.getDateRangeText()
/**
 * The receiver-style call resolves to the Challenge method rather than back to this one-parameter
 * wrapper, so the forwarding never recurses.
 */
fun getBadgeLabel(challenge: Challenge) = challenge.getBadgeLabel()
fun getBadgeEarnedText(challenge: Challenge, context: Context) = challenge.getBadgeEarnedText(context)
fun getNextBadgeText(challenge: Challenge, context: Context) = challenge.getNextBadgeText(context)
fun getNextBadgeName(challenge: Challenge) = challenge.getNextBadgeName()
fun getPointsEarnedText(challenge: Challenge, context: Context) = challenge.getPointsEarnedText(context)
fun getBadgeProgress(challenge: Challenge) = challenge.getBadgeProgress()
/**
 * The caller supplies now, so the completion check runs against the time it was given, not the
 * clock.
 */
fun isCompletedWithPoints(challenge: Challenge, now: LocalDateTime) = challenge.isCompletedWithPoints(now)
fun getMetricLabelRes(metric: WorkoutMetric) = metric.getMetricLabelRes()
fun getResultRuleDisplay(rule: Challenge.ResultRule, context: Context) = rule.getResultRuleDisplay(context)
