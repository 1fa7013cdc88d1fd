/*
 * Applies console messages from the remote client's flow to a LiveSettingsViewModel. Each instance
 * works with a fixed kind. Kind 0 copies every non-null field of a LiveWorkoutStatusRemoteMessage
 * into the matching state flow; any other kind records sessions from SessionUploadedRemoteMessage.
 * Both paths may call navigateToResults, which navigates only once per view model, whichever path
 * triggers it first. Only DeviceMessage events carrying the expected message type have any effect.
 */
package app.braveren

import app.remote3.DeviceMessage
import app.remote3.FlowEvent
import app.session2.PendingSession
import app.workout2.VolumeMode
import com.cynenix.android.R
import com.cynenix.remote.common.message.SessionUploadedRemoteMessage
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteMessage
import kotlinx.coroutines.flow.FlowCollector
import app.workout.state2.BalanceMode as AudioBalance
import app.workout.state2.WarmupMode as WarmUpStep

/**
 * Console → companion push messages we care about while the screen is active.
 * [kind] 0 applies live workout status updates; any other value records
 * uploaded sessions.
 */
internal class RemoteMessageCollector(
    private val viewModel: LiveSettingsViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The hard cast throws for a null value or for one that is not a FlowEvent, which
                // ends this collect.
                val event = value as FlowEvent
                if (event is DeviceMessage) {
                    val message = event.message as? LiveWorkoutStatusRemoteMessage
                    message?.let {
                        // A null field means unchanged, so a partial status push keeps the earlier
                        // values.
                        it.title?.let { title -> viewModel.titleState.value = title }
                        it.isPlaying?.let { soundOn -> viewModel.soundState.value = soundOn }
                        it.isEnded?.let { completed -> viewModel.completedFlag.value = completed }
                        it.progress?.let { subtitle -> viewModel.subtitleState.value = subtitle }
                        it.skipState?.let { h -> viewModel.introLabel.value = viewModel.getSkipLabel(h) }
                        it.skipState2?.let { i ->
                            val warmUpLabel = when (i) {
                                WarmUpStep.WARMUP -> viewModel.application.getString(R.string.button_skip_warmup)
                                else -> null
                            }
                            viewModel.skipWarmupLabel.value = warmUpLabel
                        }
                        // Also written to audioSettings.liveAudioSetting, which is where the next
                        // view model's audioModeState starts.
                        it.volumeBalance?.let { l ->
                            val volumeMode = when (l) {
                                AudioBalance.MORE_MUSIC -> VolumeMode.MORE_MUSIC
                                AudioBalance.MORE_TRAINER -> VolumeMode.MORE_TRAINER
                                AudioBalance.BALANCED -> VolumeMode.BALANCED
                            }
                            viewModel.audioModeState.value = volumeMode
                            viewModel.audioSettings.liveAudioSetting = viewModel.audioModeState.value
                        }
                        // Console-side close; this is the counterpart of requestExit sending EXIT.
                        if (it.isClosed == true) {
                            viewModel.navigateToResults()
                        }
                    }
                }
            }
            else -> {
                val event2 = value as FlowEvent
                if (event2 is DeviceMessage) {
                    val message = event2.message as? SessionUploadedRemoteMessage
                    message?.let {
                        val isPunch = it.isPunchTracking
                        // Every upload is recorded, including ones that arrive after navigation
                        // and repeated session ids.
                        viewModel.sessionTrackers.add(PendingSession(it.sessionId, isPunch))
                        // Navigates only for a punch upload whose isWorkoutInProgress is exactly
                        // false. With true or null the session is recorded and the screen keeps
                        // waiting.
                        if (isPunch && it.isWorkoutInProgress == false) {
                            viewModel.navigateToResults()
                        }
                    }
                }
            }
        }
    }
}
