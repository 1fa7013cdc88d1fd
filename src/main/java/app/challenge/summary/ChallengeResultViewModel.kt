/*
 * Builds every display value for a challenge summary once, at construction, from a challenge read
 * out of the saved navigation arguments and from the current user profile. Construction throws if
 * the "challenge" argument is missing or the codec returns null. Nothing is recomputed afterwards,
 * and close hands off to the navigation manager.
 */
package app.challenge.summary

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filter.NavigationManager
import app.profile5.UserProfileRepository
import util.CountFormatter
import app.workout2.TeamMode
import app.workouts.mapping.badgeLabel
import app.workouts.mapping.badgeProgress
import app.workouts.mapping.bestScore
import app.workouts.mapping.getBadgeEarnedText
import app.workouts.mapping.getChallengeStatusText
import app.workouts.mapping.getNextBadgeText
import app.workouts.mapping.getResultRuleDisplay
import app.workouts.mapping.isCompletedWithPoints
import app.workouts.mapping.nextBadgeName
import com.cynenix.android.R
import com.cynenix.base.model.Challenge
import java.net.URLDecoder
import java.time.LocalDateTime

class ChallengeResultViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val navigationManager: NavigationManager,
    userRepository: UserProfileRepository
) : ViewModel(), ChallengeResultContract {

    // The challenge argument arrives URL-encoded.
    private val challenge: Challenge =
        ChallengeSerializer.codec.decode(
            URLDecoder.decode(savedStateHandle.get<String>("challenge")!!, Charsets.UTF_8.name())
        )!!

    override val soloResults: List<ChallengeResultItem>

    override val personalPoints: PersonalPoints

    override val statusText: String?

    override val metric: String

    override val name: String

    override val pointsText: String

    override val multiplierText: String

    override val badgeProgress: BadgeProgress

    override val communityResults: List<ChallengeResultItem>?


    init {
        // Both checks below share this one instant, so the success flag and the status text cannot
        // disagree across a time boundary.
        val currentTime = LocalDateTime.now()
        val isSuccessful = challenge.isCompletedWithPoints(currentTime)
        val challengeStatusText = challenge.getChallengeStatusText(application, currentTime)
        // The status line is shown only when the challenge is not completed with points, and is
        // null otherwise.
        statusText =
            if (isSuccessful) null else challengeStatusText
        name = challenge.title.uppercase()
        metric = challenge.badgeLabel
        // The plural form is picked from the raw best score, while the number shown is
        // compact-formatted.
        pointsText = application.resources.getQuantityString(
            R.plurals.label_points_earned_short,
            challenge.bestScore,
            CountFormatter.formatCompactCount(challenge.bestScore)
        )
        multiplierText = challenge.getBadgeEarnedText(application)
        badgeProgress = BadgeProgress(
            challenge.getNextBadgeText(application),
            challenge.nextBadgeName,
            challenge.badgeProgress
        )
        // Only COMMUNITY challenges get this list, built from the user's own rules; a missing user
        // result gives an empty list.
        communityResults =
            if (challenge.type == TeamMode.COMMUNITY)
                challenge.userResult?.rules.orEmpty().map { it.getResultRuleDisplay(application) }
            else null

        // SOLO challenges list the user's rules here, and every other type lists the community
        // rules. So for COMMUNITY this holds community rows beside the user's list above, and a
        // missing result gives an empty list.
        soloResults =
            if (challenge.type == TeamMode.SOLO)
                challenge.userResult?.rules.orEmpty().map { it.getResultRuleDisplay(application) }
            else challenge.communityResult?.rules.orEmpty()
                .map { it.getResultRuleDisplay(application) }

        // A missing user result counts as 0 points, so the plural is chosen for 0. The profile is
        // read once, so if it has not loaded yet the name is empty and the image null for the
        // whole screen.
        personalPoints = PersonalPoints(
            application.resources.getQuantityString(
                R.plurals.label_points_number,
                challenge.userResult?.totalPoints?: 0,
                CountFormatter.formatCompactCount(challenge.userResult?.totalPoints?: 0)
            ),
            userRepository.profileState.value?.userName ?: "",
            userRepository.profileState.value?.smallImageUrl
        )
    }

    override fun close() {
        navigationManager.runOnMain(null)
    }
}
