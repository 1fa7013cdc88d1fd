/*
 * Turns one challenge into a ChallengeDetails model and publishes it through a StateFlow for the
 * screen. The challenge comes from the navigation params, or is fetched by id in viewModelScope
 * when the params carry none. showChallenge derives every text, progress value, rule row and badge
 * row from the challenge, the application resources and the user profile, then replaces the state.
 * stop resets the state to loading and refetches. refresh navigates to the progress report for the
 * loaded challenge.
 */
package app.challenge2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.challenge.summary.ChallengeSerializer
import app.profile5.UserProfileRepository
import app.workout2.AsyncUiStateData
import app.workout2.TeamMode
import app.workout2.UiState
import app.workout2.AsyncUiStateData as UiStateData
import app.workout2.UiStateLoading
import app.workout2.WorkoutMetric
import app.workouts.mapping.getBadgeEarnedText
import app.workouts.mapping.getBadgeLabel
import app.workouts.mapping.getBadgeProgress
import app.workouts.mapping.getChallengeStatusText
import app.workouts.mapping.getDateRangeText
import app.workouts.mapping.getMetricLabelRes
import app.workouts.mapping.getNextBadgeName
import app.workouts.mapping.getNextBadgeText
import app.workouts.mapping.getPointsEarnedText
import app.workouts.mapping.isCompletedWithPoints
import challenges.ChallengesService
import com.cynenix.android.R
import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination
import com.cynenix.base.model.Challenge
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import units.MetricUnits
import util.CountFormatter

class ChallengeDetailsViewModel(
    private val application: Application,
    private val navigationManager: NavigationManager,
    private val challengesService: ChallengesService,
    private val userRepository: UserProfileRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ChallengeScreen {

    /**
     * The route argument is URL-encoded text: it is URL-decoded, then decoded by the codec and
     * cast. A missing argument or a null decode throws, so the view model cannot be built without
     * params.
     */
    private val params = ChallengeDetailsRoute.paramsCodec.decode(
        URLDecoder.decode(
            savedStateHandle.get<String>("params")!!,
            Charsets.UTF_8.name()
        )
    )!! as ChallengeDetailsDestination.Params
    /**
     * Captured once at construction, so every later showChallenge call, including after a refetch,
     * judges completion and countdown against this same instant.
     */
    private val now = LocalDateTime.now()
    /**
     * Starts from the params and is replaced by each fetch. refresh reads it, so refresh does
     * nothing while this is null.
     */
    private var challenge = params.challenge
    private val uiState = MutableStateFlow<UiState>(UiStateLoading.INSTANCE)

    init {
        // A challenge passed in the params is shown at once with no fetch. Otherwise it is looked
        // up by challengeId, and a null result leaves the state at loading.
        if (challenge != null) {
            showChallenge(challenge!!)
        } else {
            viewModelScope.launch {
                challenge = challengesService.getBadgeLevel(params.challengeId)
                challenge?.let(::showChallenge)
            }
        }
    }

    override fun state(): StateFlow<UiState> {
        return uiState
    }

    fun showChallenge(challenge: Challenge) {
        val isCompleted = isCompletedWithPoints(challenge, now)
        val title = challenge.title.uppercase(Locale.ROOT)
        val dates = getDateRangeText(challenge)
        val countdownLabel = getChallengeStatusText(
            challenge,
            application,
            now
        ).takeUnless { isCompleted }
        val description = challenge.description
        val bgUrl = challenge.backgroundImageUrl
        val badgeUrl = challenge.defaultBadgeImageUrl
        // When completed, progress is 0 and the subtitle shows the points earned with the earned
        // badge label. Otherwise both show progress toward, and text for, the next badge.
        val topProgress =
            if (isCompleted) TopProgress(
                progress = 0.0f,
                title = getBadgeEarnedText(challenge, application),
                subtitle = getPointsEarnedText(challenge, application),
                imageUrl = getBadgeLabel(challenge)
            ) else TopProgress(
                progress = getBadgeProgress(challenge),
                title = getBadgeEarnedText(challenge, application),
                subtitle = getNextBadgeText(challenge, application),
                imageUrl = getNextBadgeName(challenge)
            )
        // The subtitle falls back to the unearned label when no badge has been earned yet.
        val bottomProgress = BottomProgress(
            title = getPointsEarnedText(challenge, application),
            subtitle = challenge.findHighestEarnedBadge()?.name
                ?: application.getString(R.string.label_unearned_badge)
        )
        // A missing user result counts as 0 points. The raw count picks the plural form, while the
        // compact string is the text displayed.
        val points = challenge.userResult?.totalPoints ?: 0
        val finalPoints = CountFormatter.formatCompactCount(points)
        val pointsText = application.resources.getQuantityString(
            R.plurals.label_points_number,
            points,
            finalPoints
        )
        // Name and image come from the profile state's current value. A missing profile gives an
        // empty name and a null image.
        val personalPoints = PersonalPoints(
            label = pointsText,
            name = userRepository.profileState.value?.userName ?: "",
            imageUrl = userRepository.profileState.value?.smallImageUrl
        )
        // Only community challenges keep personal points; solo and any other type get null.
        val personalPointsIfCommunity = if (challenge.type == TeamMode.COMMUNITY) {
            personalPoints
        } else {
            null
        }
        val isSolo = challenge.type == TeamMode.SOLO
        // Any type other than SOLO gets the community icon and label.
        val typeIcon = if (isSolo) R.drawable.ic_challenge_solo else R.drawable.ic_challenge_community
        val typeLabel = if (isSolo) R.string.label_solo_challenge else R.string.label_community_challenge
        val rules = challenge.rules.map { rule ->
            val mult = rule.multiplier
            Rule(
                label = application.getString(getMetricLabelRes(rule.metric)),
                value = (if (rule.metric == WorkoutMetric.OUTPUT) {
                    // OUTPUT multipliers are divided by OUTPUT_DIVISOR as a float before being
                    // turned into text. Other metrics show the raw multiplier.
                    mult.toFloat() / MetricUnits.OUTPUT_DIVISOR
                } else mult).toString()
            )
        }
        // Badges are listed in ascending order of required points.
        val sortedBadges = challenge.badges.sortedWith(compareBy { it.pointsRequirements })
        val achievements = sortedBadges.map { badge ->
            Achievement(
                name = badge.name,
                level = application.getString(
                    R.string.title_level_number,
                    badge.level
                ), points = application.resources.getQuantityString(
                    R.plurals.label_points_number,
                    badge.pointsRequirements,
                    CountFormatter.formatCompactCount(
                        badge.pointsRequirements
                    )
                ), imageUrl = badge.imageUrl
            )
        }
        val state = ChallengeDetails(
            isCompleted = isCompleted,
            name = title,
            dates = dates,
            countdownLabel = countdownLabel,
            description = description,
            bgUrl = bgUrl,
            badgeUrl = badgeUrl,
            topProgress = topProgress,
            bottomProgress = bottomProgress,
            personalPoints = personalPointsIfCommunity,
            typeIconResId = typeIcon,
            typeLabelResId = typeLabel,
            rules = rules,
            achievements = achievements
        )
        // Each call replaces the whole state; nothing from the previous state is kept.
        uiState.value = UiStateData(state)
    }

    override fun start() {
        navigationManager.runOnMain(null)
    }

    override fun stop() {
        // The state resets to loading first, so the screen shows loading until the refetch
        // finishes. A null result leaves it loading.
        uiState.value = UiStateLoading.INSTANCE
        viewModelScope.launch {
            challenge = challengesService.getBadgeLevel(params.challengeId)
            challenge?.let(::showChallenge)
        }
    }

    override fun refresh() {
        // Does nothing until a challenge is known.
        val challenge = challenge ?: return
        // The challenge is serialized with ChallengeSerializer's codec and URL-encoded, so it fits
        // as a single path segment of the route.
        val param = "/challengeProgressReport/" +
        URLEncoder.encode(ChallengeSerializer.paramsCodec.encode(challenge),
        Charsets.UTF_8.name())
        navigationManager.navigate(param)
    }
}
