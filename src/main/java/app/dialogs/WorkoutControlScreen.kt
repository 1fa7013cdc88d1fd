package app.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.heartrate.ConnectHeartRateMonitor
import app.heartrate.HeartRateErrorHandler
import app.music.ui.MusicSelectionScreen
import app.typography.bodyStyle
import app.typography.titleStyle
import com.cynenix.android.R
import dialog.PromptVisibility

/**
 * Written new: the workout setup (/workoutControl). The first commit's screen (TalbeRexComposables.kt, out) draws
 * through composables that stand nowhere, so this is its plainest form over LiveWorkoutViewModel's actions: the stack's
 * workouts, the opponent (talberex.TalbeRexViewModel's state: its name and second label), the trackers, heart rate and
 * music items (a click opens the item's sheet; the music's sheet shows the station selection, the heart rate's the monitor's reading and the monitors found), the prompts and dialogs the view model raises, and Start.
 */
object TalbeRexComposables {
    @Composable
    fun content(viewModel: TalbeRexActions) {
        val workouts by viewModel.workoutStack().workouts.collectAsState()
        val opponent by viewModel.opponentController().opponentProfile.collectAsState()
        val battery = viewModel.trackerSetup().batteryState
        val trackersConnected by battery.trackersConnected.collectAsState()
        val connectPrompt by battery.connectPrompt.collectAsState()
        val phoneWarning by battery.phoneBatteryWarning.collectAsState()
        val trackerWarning by battery.trackerBatteryWarning.collectAsState()
        val heartRate by viewModel.heartRateSetup().statusText.collectAsState()
        val music by viewModel.musicSettings().title.collectAsState()
        val sheet by viewModel.bottomSheetHolder().sheetState.collectAsState()
        val sheetItem by viewModel.bottomSheetHolder().selectedId.collectAsState()
        DisposableEffect(viewModel) { onDispose { viewModel.onLeaveScreen() } }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.title_workout_setup), style = titleStyle())
            workouts.forEach { workout -> Text(workout.title ?: "", style = bodyStyle()) }
            Text(stringResource(R.string.label_workout_control_duration, viewModel.getDuration()), style = bodyStyle())
            Text(stringResource(R.string.label_workout_control_opponent, opponent.labelPrimary), style = bodyStyle())
            opponent.labelSecondary?.let { Text(it, style = bodyStyle()) }
            if (viewModel.isCompanionEnabled()) {
                val trackers = if (trackersConnected) R.string.label_workout_control_trackers_connected else R.string.label_workout_control_trackers_not_connected
                Text(stringResource(trackers), style = bodyStyle())
            }
            Text(heartRate, style = bodyStyle(), modifier = Modifier.clickable { viewModel.heartRateSetup().expand() })
            Text(music, style = bodyStyle(), modifier = Modifier.clickable { viewModel.musicSettings().expand() })
            if (sheet == BottomSheetValue.Expanded) {
                // The music item's sheet (the item it opened, ExpandableItem.expand) holds the station selection.
                if (sheetItem == viewModel.musicSettings().getId()) MusicSelectionScreen(viewModel.musicSettings())
                // The heart rate item's sheet: the monitor's reading and the monitors the scan finds (HeartRateScreenKt.kt).
                if (sheetItem == viewModel.heartRateSetup().getId()) {
                    ConnectHeartRateMonitor(viewModel.heartRateSetup())
                    HeartRateErrorHandler(viewModel.heartRateSetup())
                }
                Button({ viewModel.onSheetStateChanged(BottomSheetValue.Collapsed) }) { Text(stringResource(R.string.button_workout_control_done)) }
            }
            if (connectPrompt == PromptVisibility.VISIBLE) Text(stringResource(R.string.label_workout_control_connect_trackers), style = bodyStyle())
            if (phoneWarning == PromptVisibility.VISIBLE) {
                Text(stringResource(R.string.label_workout_control_phone_battery, battery.phoneBatteryThreshold.collectAsState().value), style = bodyStyle())
            }
            if (trackerWarning == PromptVisibility.VISIBLE) {
                Text(stringResource(R.string.label_workout_control_tracker_battery, battery.trackerBatteryThreshold.collectAsState().value), style = bodyStyle())
            }
            Dialog(viewModel.bluetoothDialogVisible().collectAsState().value, R.string.label_workout_control_bluetooth_off) { viewModel.bluetoothDialogVisible().value = false }
            Dialog(viewModel.trackerDisconnectDialogVisible().collectAsState().value, R.string.label_workout_control_tracker_disconnected) { viewModel.trackerDisconnectDialogVisible().value = false }
            Dialog(viewModel.heartRateDisconnectDialogVisible().collectAsState().value, R.string.label_workout_control_hrm_disconnected) { viewModel.heartRateDisconnectDialogVisible().value = false }
            Dialog(viewModel.partnerDialogVisible().collectAsState().value, R.string.label_workout_control_partner_declined) { viewModel.dismissPartnerDialog() }
            if (viewModel.exitDialogVisible().collectAsState().value) {
                Text(stringResource(R.string.label_workout_control_exit), style = bodyStyle())
                Button({ viewModel.onCancelClick() }) { Text(stringResource(R.string.button_workout_control_cancel)) }
            }
            if (!viewModel.isViewMode()) {
                Button({ viewModel.onStartClick() }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.button_start)) }
            }
            Button({ viewModel.onCloseClick() }) { Text(stringResource(R.string.button_workout_control_close)) }
        }
    }

    @Composable
    private fun Dialog(visible: Boolean, text: Int, onOk: () -> Unit) {
        if (visible) {
            Text(stringResource(text), style = bodyStyle())
            Button(onOk) { Text(stringResource(R.string.button_workout_control_ok)) }
        }
    }
}
