/*
 * Turns the challenge list fetched through the view model's service into three UI states: active,
 * upcoming and past. The loader holds no state of its own. It reads the service and application
 * from the view model and writes the raw list and the three state flows back into it.
 * observeEvents reruns loading on every event. fetchChallenges does one fetch and publishes the
 * results, or on failure sets all three flows to NoResult(null).
 */
package app.remote2

import app.contract.ChallengeListItem
import app.contract.ChallengeProgressInfo
import app.contract.ChallengeSummaryItem
import app.workout2.AsyncUiStateData
import app.workout2.NamedOpponent as NoResult
import app.workouts.mapping.getBadgeEarnedText
import app.workouts.mapping.getBadgeLabel
import app.workouts.mapping.getBadgeProgress
import app.workouts.mapping.getChallengeStatusText
import app.workouts.mapping.getDateRangeText
import app.workouts.mapping.getNextBadgeName
import app.workouts.mapping.getNextBadgeText
import app.workouts.mapping.getPointsEarnedText
import app.workouts.mapping.isActive
import app.workouts.mapping.isCompletedWithPoints
import java.time.LocalDateTime
import java.util.Locale

internal class ChallengesLoader(
    private val viewModel: ChallengesViewModel
) {
    /**
     * Suspends for as long as the event flow keeps emitting. Each emission, whatever its content,
     * calls loadChallenges, which launches a separate fetch.
     */
    suspend fun observeEvents() {
        viewModel.eventBus.eventFlow.collect { viewModel.loadChallenges() }
    }

    suspend fun fetchChallenges() {
        // A failed fetch gives null here and takes the else branch below.
        val challenges = viewModel.challengesService.fetchChallenges().getOrNull()
        if (challenges != null) {

            // Stored before the lists are built, so openChallenge can find a challenge from any of
            // the three lists by its id.
            viewModel.challenges = challenges
            val currentDateTime: LocalDateTime = LocalDateTime.now()
            // Active challenges are ordered with the soonest end first.
            val activeChallenges = challenges
                .filter { it.isActive(currentDateTime) }

                .sortedBy { it.endDate }

            // Upcoming challenges start after the beginning of tomorrow
            val futureChallenges = challenges

                .filter {
                    // The comparison is strict against midnight at the start of tomorrow. At 15:00
                    // today the cutoff is 00:00 tomorrow, so a challenge starting at 00:00
                    // tomorrow is left out and one starting at 00:01 tomorrow is included.
                    it.startDate > currentDateTime.toLocalDate().plusDays(1).atStartOfDay()
                }

                .sortedBy { it.startDate }

            // Past challenges are ordered with the most recently ended first.
            val pastChallenges = challenges
                .filter { it.isCompletedWithPoints(currentDateTime) }

                .sortedByDescending { it.endDate }

            // Status text is computed against a fresh clock reading, separate from the one used
            // for filtering above.
            val activeDateTime = LocalDateTime.now()
            // Titles are uppercased with Locale.ROOT so the result does not depend on the device
            // language.
            val activeItems: List<ChallengeListItem> = activeChallenges
                .map { challenge ->
                    ChallengeListItem(challenge.id, challenge.title.uppercase(Locale.ROOT), challenge.getDateRangeText(), challenge.getChallengeStatusText(
                        viewModel.application, activeDateTime
                    ), challenge.description, challenge.backgroundImageUrl, challenge.defaultBadgeImageUrl, ChallengeProgressInfo(challenge.getBadgeProgress(), challenge.getBadgeEarnedText(
                        viewModel.application), challenge.getNextBadgeText(viewModel.application), challenge.getNextBadgeName()))
                }
            viewModel.activeChallenges.value = AsyncUiStateData(activeItems)

            val futureDateTime = LocalDateTime.now()
            // Upcoming items carry null in place of progress info.
            val futureItems: List<ChallengeListItem> = futureChallenges
                .map { challenge ->
                    ChallengeListItem(challenge.id, challenge.title.uppercase(Locale.ROOT), challenge.getDateRangeText(), challenge.getChallengeStatusText(
                        viewModel.application, futureDateTime
                    ), challenge.description, challenge.backgroundImageUrl, challenge.defaultBadgeImageUrl, null)
                }
            viewModel.futureChallenges.value = AsyncUiStateData(futureItems)

            val pastDateTime = LocalDateTime.now()
            // Past entries use the summary type, with earned badge, points and badge label instead
            // of a date range and description.
            val pastItems: List<ChallengeSummaryItem> = pastChallenges
                .map { challenge2 ->
                    ChallengeSummaryItem(challenge2.id, challenge2.title.uppercase(Locale.ROOT), challenge2.getChallengeStatusText(
                        viewModel.application, pastDateTime
                    ), challenge2.getBadgeEarnedText(viewModel.application), challenge2.getPointsEarnedText(viewModel.application), challenge2.backgroundImageUrl, challenge2.getBadgeLabel())
                }
            viewModel.pastChallenges.value = AsyncUiStateData(pastItems)
        } else {
            // On failure all three lists leave the loading state, so the screen does not stay on
            // loading.
            viewModel.activeChallenges.value = NoResult(null)
            viewModel.futureChallenges.value = NoResult(null)
            viewModel.pastChallenges.value = NoResult(null)
        }
    }
}
