/*
 * Draws the workout setup's bottom sheet content and its overlay forms. It reads
 * TalbeRexFormViewModel for which form shows and the setup view model for sub-screens and values.
 * A form shows only while visibleForm equals its type, and its OK clears visibleForm. The sheet's
 * Done only reports the sheet as collapsed. The three WarningDialog pieces give the exit dialog's
 * title, message and icon from string resources.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.heartrate.ConnectHeartRateMonitor
import app.heartrate.HeartRateErrorHandler
import app.music.ui.MusicSelectionScreen
import app.network.bandwidth.ConsoleService
import app.typography.bodyStyle
import app.typography.titleStyle
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The workout setup's view model (TalbeRexComposables.kt) under the name that its screen uses. */
typealias TalbeRexViewModel = LiveWorkoutViewModel

/** The setup sheet's kind (SetupSheet) under the name that the setup's screen uses. */
typealias BotDifficulty = SetupSheet

/** The forms the setup lays over its screen: the opponent, the length, the no-hardware (free play) warning. */
enum class FormType { BOT_DIFFICULTY, DURATION, FREEPLAY_WARNING }

/**
 * The setup's forms: which one shows (visibleForm), and the link notices the view model raises (each a visibility
 * flag) beside the console, as the disconnected indicator reads them.
 */
class TalbeRexFormViewModel(
    val console: ConsoleService,
    val bluetoothOff: MutableStateFlow<Boolean>,
    val trackerDisconnected: MutableStateFlow<Boolean>,
    val heartRateDisconnected: MutableStateFlow<Boolean>,
    val partnerDeclined: MutableStateFlow<Boolean>,
) {
    /**
     * A single nullable value, so at most one form shows at a time, and null means none does.
     */
    val visibleForm = MutableStateFlow<FormType?>(null)
}

/** The setup sheet's content by its kind: the heart rate monitor's or the music's setup, then Done. */
@Composable
fun TalbeRexSheet(form: TalbeRexFormViewModel, state: TalbeRexViewModel, sheet: BotDifficulty) {
    Column(Modifier.padding(16.dp)) {
        when (sheet) {
            // The connect screen and the error handler both get the setup from
            // state.heartRateSetup().
            SetupSheet.HEART_RATE -> {
                ConnectHeartRateMonitor(state.heartRateSetup())
                HeartRateErrorHandler(state.heartRateSetup())
            }
            SetupSheet.MUSIC -> MusicSelectionScreen(state.musicSettings())
            // The trackers sheet shows only an instruction line, and NONE draws nothing above the
            // button.
            SetupSheet.TRACKERS -> Text(stringResource(R.string.label_workout_control_connect_trackers), style = bodyStyle())
            SetupSheet.NONE -> Unit
        }
        // Done shows for every kind, NONE included. It does not change the kind itself but reports
        // Collapsed through onSheetStateChanged.
        Button({ state.onSheetStateChanged(BottomSheetValue.Collapsed) }) { Text(stringResource(R.string.button_workout_control_done)) }
    }
}

/** The form of the given type while it is the one that shows: what its setup row holds, and OK. */
@Composable
fun TalbeRexFormView(form: TalbeRexFormViewModel, state: TalbeRexViewModel, type: FormType) {
    // Every form call observes the same flow and returns before drawing unless it is the chosen
    // type. The subscription stays in place, so the form appears as soon as visibleForm is set to
    // its type.
    if (form.visibleForm.collectAsState().value != type) return
    Surface(elevation = 8.dp) {
        Column(Modifier.padding(24.dp)) {
            when (type) {
                FormType.BOT_DIFFICULTY -> {
                    // The opponent profile is collected, so a change of opponent redraws the
                    // labels, and a null secondary label leaves its line out.
                    val opponent = state.opponentController().opponentProfile.collectAsState().value
                    Text(opponent.labelPrimary, style = titleStyle())
                    opponent.labelSecondary?.let { Text(it, style = bodyStyle()) }
                }
                FormType.DURATION -> Text(stringResource(R.string.label_workout_control_duration, state.getDuration()), style = titleStyle())
                FormType.FREEPLAY_WARNING -> Text(stringResource(R.string.label_hardware_no_hardware), style = titleStyle())
            }
            // Setting the value to null hides whichever form is showing.
            Button({ form.visibleForm.value = null }) { Text(stringResource(R.string.button_workout_control_ok)) }
        }
    }
}

@Composable
fun WarningDialogTitle() = Text(stringResource(R.string.label_workout_control_exit), style = titleStyle())

@Composable
fun WarningDialogMessage() = Text(stringResource(R.string.label_workout_control_exit_message), style = bodyStyle())

/**
 * The warning icon has no content description.
 */
@Composable
fun WarningDialogIcon() = Icon(Icons.Filled.Warning, null)
