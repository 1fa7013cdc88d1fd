/*
 * Dispatches numbered tutorial actions and screen-state factories for one view model, chosen by
 * caseIndex. Cases 2 to 4 build the intro, punch tutorial and ready states from the view model's
 * scope, players, settings and workout. Those states receive further instances of this class as
 * callbacks, so the punch tutorial calls back into cases 6 and 7 and the ready state into case 5,
 * which starts the workout. Each case reads view model state when it is invoked, not when the
 * instance is constructed.
 */
package app.fight

import androidx.lifecycle.viewModelScope
import cards.Card
import cards.CardInfo
import cards.CardStatus
import intro.IntroState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import punch.PunchTutorialState
import app.tutorial.TutorialViews
import ready.ReadyState
import session.ActiveWorkout
import workout.Segment

/** Tutorial actions and state factories of [FightViewModel], selected by [caseIndex]. */
class TutorialCallback(
    private val viewModel: FightViewModel,
    private val caseIndex: Int,
) : () -> Any {
    /**
     * The result type is Any because cases return a screen state, Unit, or whatever the view model
     * call returns.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> viewModel.onPrimaryClick()
        1 -> viewModel.onPrimaryClick()
        2 -> IntroState(
            viewModel.viewModelScope,
            viewModel.videoPlayer,
            viewModel.audioPlayer,
            viewModel.introIndex,
            viewModel.settings,
        )
        3 -> {
            val workout = viewModel.workout
            // The live flag is true only for a live workout that is not a preview, so a live
            // preview runs the tutorial as not live.
            PunchTutorialState(
                viewModel.viewModelScope,
                viewModel.settings,
                TutorialCallback(viewModel, 6),
                TutorialCallback(viewModel, 7),
                workout.isLive && !workout.isPreview,
                viewModel.punchTracker,
                viewModel.narrator,
            )
        }
        4 -> {
            val workout = viewModel.workout
            val mainCard = Card(
                CardInfo(workout.id, workout.title, workout.imageUrl),
                MutableStateFlow(CardStatus.ACTIVE),
                isLive = workout.isLive && !workout.isPreview,
            )
            val opponent = workout.opponent
            val opponentCard = if (opponent != null) {
                Card(
                    CardInfo(
                        opponent.id,
                        opponent.name,
                        // A locked opponent without unlock info shows no image
                        if (opponent.isLocked && opponent.unlock == null) null else opponent.imageUrl,
                        isHighlighted = opponent.isFeatured,
                    ),
                    MutableStateFlow(CardStatus.ACTIVE),
                )
            } else {
                null
            }
            ReadyState(
                viewModel.viewModelScope,
                mainCard,
                opponentCard,
                viewModel.audioPlayer,
                viewModel.settings,
                viewModel.mediaLoader,
                workout.isLive && !workout.isPreview,
                workout.isPreview,
                !viewModel.skipIntro,
                viewModel.narrator,
                TutorialCallback(viewModel, 5),
            )
        }
        5 -> {
            var workout = viewModel.workout
            viewModel.mediaLoader.markDownloadsReady()
            viewModel.settings.recordTutorialView(workout.id, viewModel.workoutType, workout.isDemo)
            if (!viewModel.skipIntro) {
                val opponent = workout.opponent
                // The segment list must be non-empty here, because first() throws on an empty list
                // and nothing in this method catches it.
                val introId = viewModel.segmentFactory.introSegmentId(
                    opponent != null && opponent.isFeatured,
                    workout.isLive && !workout.isPreview,
                )
                // Prepend the intro segment, using the first segment's track
                workout = workout.copy(
                    segments = listOf(Segment(introId, 0, null, workout.segments.first().trackUrl)) + workout.segments
                )
            }
            // The workout is stored with showTutorial false before startWorkout is launched, so it
            // already holds any prepended intro segment when that coroutine runs.
            ActiveWorkout.current = workout.copy(showTutorial = false)
            viewModel.viewModelScope.launch { viewModel.startWorkout() }
            Unit
        }
        6 -> {
            // This acts only while the punch tutorial is on screen: from the wraps view it moves
            // to the punching view, and from any other view it swaps the toolbar to the setup
            // state.
            if (viewModel.uiState.value is PunchTutorialState) {
                if (viewModel.getTutorialState().type == TutorialViews.PUT_ON_WRAPS) {
                    viewModel.getTutorialState().selectTutorial(TutorialViews.HOW_TO_PUNCH)
                } else {
                    viewModel.setToolbarState(viewModel.createSetupState())
                }
            }
            Unit
        }
        else -> viewModel.setUiState(viewModel.uiState.value)
    }
}
