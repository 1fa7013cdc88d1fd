/*
 * Builds the fixed screen state for a challenge result view from its navigation argument. The init
 * block reads the "challenge" argument, URL-decodes it and decodes it into a Challenge. It then
 * derives every ChallengeHost field once, so none of them change for the life of the view model.
 * clearSelection and onBackClick pass user actions on to the NavigationManager.
 */
package app.challenge3

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.challenge.summary.ChallengeResultItem
import app.challenge2.ChallengeDetailsRoute
import app.filter.NavigationManager
import app.workout2.TeamMode
import app.workouts.mapping.getBadgeEarnedText
import app.workouts.mapping.getBadgeProgress
import app.workouts.mapping.getChallengeStatusText
import app.workouts.mapping.getNextBadgeName
import app.workouts.mapping.getNextBadgeText
import app.workouts.mapping.getResultRuleDisplay
import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination
import com.cynenix.base.model.Challenge
import java.net.URLDecoder
import java.time.LocalDateTime

class ChallengeDetailsViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val navigationManager: NavigationManager
) : ViewModel(), ChallengeHost {

    private val application: Application = application

    override val path: String
    override val route: String
    override val name: String
    override val title: String
    override val status: Progress
    override val items: List<ChallengeResultItem>

    val challenge: Challenge

    init {
        // This !! and the one after decode throw if the argument is missing or cannot be decoded,
        // so construction fails rather than leaving any field unset.
        val raw = savedStateHandle.get<String>("challenge")!!

        val decoded =
            URLDecoder.decode(raw, Charsets.UTF_8.name())

        challenge = ChallengeResultsRoute
            .paramsCodec
            .decode(decoded)!!

        val now = LocalDateTime.now()

        // A null stackPoints gives an empty string. Otherwise the value goes through toInt and
        // gets a plus sign, so 25 becomes "+25".
        route =
            challenge.stackPoints
                ?.let { "+" + it.toInt() }
                .orEmpty()

        name = challenge.title.uppercase()

        title = getChallengeStatusText(challenge, application, now)

        path = challenge.backgroundImageUrl

        val earned = getBadgeEarnedText(challenge, application)
        val nextText = getNextBadgeText(challenge, application)
        val nextImg = getNextBadgeName(challenge)
        val progress = getBadgeProgress(challenge)

        status = Progress(
            title = earned,
            subtitle = nextText,
            progress = progress,
            imageUrl = nextImg
        )

        // Solo challenges show the user's own rule results and all other types show the
        // community's. A missing result gives no rows.
        val rules = (if (challenge.type == TeamMode.SOLO)
            challenge.userResult?.rules
        else
            challenge.communityResult?.rules) ?: emptyList()

        items = rules.map {
            getResultRuleDisplay(it, application)
        }
    }

    /**
     * Opens the details route for this same challenge, passing both its id and the whole object.
     */
    override fun clearSelection() {
        val route = ChallengeDetailsRoute.buildPath(
            ChallengeDetailsDestination.Params(
                challenge.id,
                challenge
            )
        )
        navigationManager.navigate(route)
    }

    override fun onBackClick() {
        navigationManager.updateNavigationBar(null)
    }
}
