/*
 * Builds what the completion screen shows from a challenge passed as a navigation argument, and
 * sends the screen's two actions to NavigationManager. All four values are set once in init, so a
 * missing or unparsable argument throws while the view model is being constructed.
 */
package app.challenge

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filter.NavigationManager
import app.workouts.mapping.getBadgeLabel
import app.workouts.mapping.getBestScore
import com.cynenix.android.R
import com.cynenix.base.model.Challenge
import util.formatCompactCount
import java.net.URLDecoder

class ChallengeCompleteViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val navigationManager: NavigationManager,
) : ViewModel(), ChallengeActions {
    override val summary: String
    override val name: String
    override val imageUrl: String
    override val badgeLabel: String

    init {
        // The challenge argument arrives URL-encoded and holds the challenge as JSON
        val challenge: Challenge = checkNotNull(
            Routing.challengeAdapter.fromJson(
                URLDecoder.decode(checkNotNull(savedStateHandle.get<String>("challenge")), Charsets.UTF_8.name())
            )
        )
        summary = challenge.getBestScore().formatCompactCount()
        name = challenge.title
        imageUrl = challenge.getBadgeLabel()
        // If no badge has been earned this is an empty string instead of null.
        badgeLabel = challenge.findHighestEarnedBadge()
            ?.let { application.getString(R.string.label_badge_unlocked, it.name) }.orEmpty()
    }

    override fun onViewAchievementsClick() {
        navigationManager.navigate("/profile/1")
    }

    override fun dismiss() {
        navigationManager.runOnMain(null)
    }
}
