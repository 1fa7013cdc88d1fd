/*
 * Declares the setup sheet kinds, the route params' encoder and the contract between the workout
 * setup's screen and its view model. The screen reaches its sub-view models through the getters,
 * and it reads the dialog flags as mutable flows that it can also clear. Clicks and bottom sheet
 * moves come back through the callbacks.
 */
package app.dialogs

import a6.ExpandableHolder
import androidx.compose.material.BottomSheetValue
import app.fenritor.WorkoutStackState
import app.heartrate.HeartRateSetup
import app.music.ui.MusicSettingsViewModel
import com.cynenix.android.screen.talberex.TalbeRexParams
import gr.TrackerSetupViewModel
import json.ParamsEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import talberex.OpponentController

/** Which setup sheet fills the workout setup's sheet. */
enum class SetupSheet { NONE, TRACKERS, HEART_RATE, MUSIC }

/** The route's params codec: the JSON of TalbeRexRoute. */
object TalbeRexParamsCodec {
    /**
     * The encoder wraps TalbeRexRoute's params adapter, so the params' JSON is the route's.
     */
    val serializer: ParamsEncoder<TalbeRexParams> = ParamsEncoder(TalbeRexRoute.paramsAdapter)
}

/** What the workout setup's screen (/workoutControl) reads from and asks of its view model. */
interface TalbeRexActions {
    fun heartRateSetup(): HeartRateSetup
    fun musicSettings(): MusicSettingsViewModel
    fun trackerSetup(): TrackerSetupViewModel
    fun workoutStack(): WorkoutStackState
    fun opponentController(): OpponentController
    fun bottomSheetHolder(): ExpandableHolder
    fun controlsHolder(): ExpandableHolder
    fun isViewMode(): Boolean
    fun isGen2Enabled(): Boolean
    fun isInvitedSession(): Boolean
    fun isCompanionEnabled(): Boolean
    /**
     * The setup's duration form shows this value as the label string's format argument.
     */
    fun getDuration(): Int
    /**
     * These flags are mutable flows, so the screen can both observe a dialog and hide it by
     * writing false.
     */
    fun exitDialogVisible(): MutableStateFlow<Boolean>
    fun bluetoothDialogVisible(): MutableStateFlow<Boolean>
    fun trackerDisconnectDialogVisible(): MutableStateFlow<Boolean>
    fun heartRateDisconnectDialogVisible(): MutableStateFlow<Boolean>
    fun partnerDialogVisible(): MutableStateFlow<Boolean>
    fun onStartClick()
    fun onBackClick()
    fun onCloseClick()
    fun onCancelClick()
    fun onLeaveScreen()
    fun dismissPartnerDialog()
    fun resetPhoneBatteryWarning()
    fun resetTrackerBatteryWarning()
    /**
     * The sheet's Done button reports Collapsed through this.
     */
    fun onSheetStateChanged(state: BottomSheetValue)
}
