/*
 * Models a Moshi-serializable challenge with its date range, images, scoring rules, badges and
 * separate optional results for the user and the community. Each result lists its points per
 * metric rule. findHighestEarnedBadge looks up the stored highest badge id in the badges list.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.workout2.TeamMode
import app.workout2.WorkoutMetric

@JsonClass(generateAdapter = true)
data class Challenge(
    val id: String,
    val title: String,
    val description: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val backgroundImageUrl: String,
    val defaultBadgeImageUrl: String,
    val unearnedBadgeImageUrl: String,
    val userResult: Result?,
    val communityResult: Result?,
    val badges: List<Badge>,
    val highestEarnedBadgeLevelId: String?,
    val type: TeamMode,
    val rules: List<Rule>,
    val stackPoints: Int? = null,
) {
    /**
     * Returns null when highestEarnedBadgeLevelId is null or matches no badge id; if several
     * badges share that id, the first in list order is returned.
     */
    fun findHighestEarnedBadge(): Badge? {
        return badges.firstOrNull { it.id == highestEarnedBadgeLevelId }
    }

    /**
     * Challenge holds this type twice, as userResult and communityResult, and each may be null on
     * its own.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        val totalPoints: Int,
        val rules: List<ResultRule>,
    )

    @JsonClass(generateAdapter = true)
    data class ResultRule(
        val metric: WorkoutMetric,
        val multiplier: Int,
        val metricCount: Int,
        val totalPoints: Int,
    )

    /**
     * Defines scoring by pairing a metric with a multiplier, while ResultRule reports the metric
     * count and the points reached.
     */
    @JsonClass(generateAdapter = true)
    data class Rule(
        val multiplier: Int,
        val metric: WorkoutMetric,
    )

    @JsonClass(generateAdapter = true)
    data class Badge(
        val id: String,
        val name: String,
        val imageUrl: String,
        val pointsRequirements: Int,
        val level: Int,
    )
}
