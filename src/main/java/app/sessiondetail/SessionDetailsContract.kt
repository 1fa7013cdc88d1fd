/*
 * Declares the contract between the session details screen and its view model, plus two small
 * state enums. The screen drives the view model through the action methods (back, rating, tabs,
 * sheet, sharing, challenge) and observes it through the StateFlow getters. Most of those flows
 * are typed nullable, so the screen has to draw something while a value is still null. The sheet's
 * state is read as a BotDifficulty flow rather than as a plain flag.
 */
package app.sessiondetail

import android.content.Context
import androidx.compose.runtime.Composable
import app.render.SessionResultUiState
import app.render.SessionUiState
import app.roundgraph.RoundComparisonGraphData
import app.sessionstats.SessionStatsUiState
import app.sessionstats.SetupUpdateContinuation
import app.workout.state.SessionInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * What the session details screen asks of its view model (SessionDetailViewModel overrides each member). Written new:
 * no file declares it; the Java SessionContinuation (out) is the continuation kotlinc makes for fetchWorkout.
 */
interface SessionContinuation {
    fun onBackClicked()
    fun toggleGraphMode()
    fun submitRating()
    fun retry()
    fun toggleStrikesExpanded()
    fun toggleOutputExpanded()
    fun shareWorkout()
    fun ratingUiState(): WorkoutRatingUiState
    fun sessionInfoFlow(): StateFlow<SessionInfo?>
    fun heartRateGraphFlow(): StateFlow<SessionUiState?>
    fun outputGraphFlow(): StateFlow<SessionUiState?>
    fun roundGraphFlow(): StateFlow<RoundComparisonGraphData?>
    /**
     * Typed as Any, so a reader must check or cast what the flow holds before using it.
     */
    fun graphStateFlow(): StateFlow<Any>
    fun userResultsFlow(): StateFlow<SessionResultUiState?>
    fun sessionStatsFlow(): StateFlow<SessionStatsUiState?>
    fun sheetStateFlow(): StateFlow<BotDifficulty>
    fun selectedTabFlow(): StateFlow<SessionDetailsTab>
    fun reviewRequestFlow(): StateFlow<Boolean>
    /**
     * Returns stat kinds as SetupUpdateContinuation entries, the same keys the stats cells are
     * built from.
     */
    fun statTypeList(): List<SetupUpdateContinuation>
    fun setReview(review: String)
    fun setRating(stars: Int)
    fun isRatingPromptShown(): Boolean
    fun isRateTrackerEnabled(): Boolean
    fun selectTab(tab: SessionDetailsTab)
    fun showSheet()
    fun hideSheet()
    fun onSheetDismissed()
    /**
     * Takes composable content, so the caller decides what the sheet draws while the view model
     * decides when it shows.
     */
    fun showSheetOnce(content: @Composable () -> Unit)
    fun openWorkout(index: Int)
    fun requestInAppReview(context: Context)
    fun openSupport()
    fun restartWorkout()
    fun createChallenge()
}

/** The state of the screen's challenge sheet (written new, as the view model names it): closed, open, creating. */
enum class BotDifficulty { NONE, SHOWN, LOADING }

/** The session details' dialog (written new, as its screen names them): delete asked, deleting, the delete failed. */
enum class SessionDetailsDialog { DeleteConfirmation, Deleting, Error }
