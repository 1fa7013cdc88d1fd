/*
 * Exposes four Challenge getters as Kotlin extension properties, each calling its getter again on
 * every read.
 */
package app.workouts.mapping

import com.cynenix.base.model.Challenge

// The property names that the challenge result screen imports for ChallengeUtils' getters.
val Challenge.badgeLabel: String get() = getBadgeLabel()
val Challenge.bestScore: Int get() = getBestScore()
val Challenge.nextBadgeName: String get() = getNextBadgeName()
val Challenge.badgeProgress: Float get() = getBadgeProgress()
