/*
 * Plays a timed end-of-workout sequence by setting WorkoutSummaryViewModel state flags one at a
 * time, with fixed delays between them. The completion sound runs in its own viewModelScope
 * coroutine so it does not hold up the flag steps. About 4.5 s in, a skipped summary stops the
 * radio and clears the session at once. Otherwise the sequence waits for the primary summary to
 * load, emits the summary cards, shows the confirmation when there is no tab, stops the radio and
 * clears the session.
 */
package app.summary

import achievements.LiveAchievementsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.playback.state.AvailabilityState
import app.radio.feed.FeedRadioPlayer
import workout.ThemeColor
import workout.WorkoutSummaryPlayer

class SequenceStepCoroutine(
    val wsVM: WorkoutSummaryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        wsVM.dismissLastAchievement.value = true
    
        // The sound lands 1700 ms from the start, which is 100 ms after the play button starts
        // animating at 1600 ms.
        wsVM.viewModelScope.launch {
            delay(700)
            if (wsVM.winObserver.soundsEnabled) { wsVM.events.emit(WorkoutSummaryPlayer.WORKOUT_COMPLETE) }
        }
        
        delay(600)
        wsVM.animatePlayButton.value = true
        delay(400)
        
        wsVM.highlightActive.value = true
        delay(500)
        
        wsVM.showDetails.value = true
        // Details stay highlighted for 1.5 s before the highlight clears and input is released,
        // about 4 s from the start.
        delay(1000 + 500)
        
        wsVM.highlightActive.value = false
        wsVM.releaseInput.value = true
        delay(500)
        
        // Skipped summary: stop the radio and finish right away
        if (wsVM.summaryOptions.skipSummary) {
            (wsVM.radio.bottomRadioPlayer as FeedRadioPlayer).let {
                if (it.availability == AvailabilityState.AVAILABLE) {
                    it.audioPlayer?.stop()
                }
            }
            wsVM.winObserver.session.current.update(null)
            return
        }
        // Wait until the primary summary has finished loading
        if (wsVM.summaries.primary.loading.value) {
            // Until loading ends, the panels hold LiveAchievementsState(null). The first { !it }
            // call suspends until the loading flow emits false.
            wsVM.primaryPanel.achievementState.value = LiveAchievementsState(null)
            if (wsVM.hasSecondSummary) wsVM.secondaryPanel?.achievementState?.value = LiveAchievementsState(null)
            wsVM.summaries.primary.loading.first { !it }
        }
        
        // Each secondary argument becomes null through takeIf when hasSecondSummary is false.
        wsVM.emitSummaryCards(
            wsVM.summaries.primary.achievements,
            wsVM.summaries.secondary.achievements.takeIf { wsVM.hasSecondSummary },
            wsVM.summaries.primary.stats,
            wsVM.summaries.secondary.stats.takeIf { wsVM.hasSecondSummary },
            wsVM.summaries.primary.nextAchievement,
            wsVM.summaries.secondary.nextAchievement.takeIf { wsVM.hasSecondSummary },
        )
        
        wsVM.completeFlag.value = false
        
        // With no tab, the confirmation stays up for 5 s before the radio stops and the session
        // clears.
        if (!wsVM.showTab) {
            if (wsVM.winObserver.soundsEnabled) { wsVM.events.emit(WorkoutSummaryPlayer.CONFIRMATION) }
            wsVM.showConfirmation.value = true
            delay(5000)
        }
        
        (wsVM.radio.bottomRadioPlayer as FeedRadioPlayer).let {
            // The stop only happens when the player reports AVAILABLE. If audioPlayer is null,
            // nothing is stopped.
            if (it.availability == AvailabilityState.AVAILABLE) {
                it.audioPlayer?.stop()
            }
        }
        
        if (wsVM.showTab) { wsVM.tabColor.setColor(ThemeColor.STATIC_WHITE) }
        // Clearing the current session is the last step on both exit paths.
        wsVM.winObserver.session.current.update(null)
    }
}
