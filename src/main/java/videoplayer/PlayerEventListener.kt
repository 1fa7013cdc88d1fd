/*
 * Reacts to player events for a LiveWorkoutSync, reading and writing its fields. The first ready
 * state records a start time. When playback ends, a workout with a recorded start and at least
 * 5000 ms of play is packed into a session payload and uploaded. In every ended case the owner
 * then marks playing and navigates back, and errors are reported and forwarded as a message.
 */
package videoplayer

import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.workout2.Analytics
import app.workout2.CreateSessionPayload
import app.workout2.HardwareType
import app.workout2.UserPlatform
import drill.info.DrillInfo
import drill.info.DrillUIInfo
import drills.MusicSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import java.util.Base64
import java.util.UUID
import app.workout.state2.SessionState

class PlayerEventListener(val owner: LiveWorkoutSync) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        with(owner) {
            // Both branches make the same call, so a pause while the player is still ready also
            // switches to Starting.
            when {
                isPlaying -> appMediator.switchToSession(SessionState.Starting)
                player.playbackState == Player.STATE_READY -> appMediator.switchToSession(SessionState.Starting)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        with(owner) {
            // Only the first ready state is kept; rebuffering that later returns to ready leaves
            // startTime alone.
            if (playbackState == Player.STATE_READY && startTime == null)
                startTime = Clock.System.now()
            if (playbackState == Player.STATE_ENDED) {
                // A missing workoutId or an unrecorded start skips the upload but still runs the
                // navigation below.
                params.workoutId?.let { workoutId ->
                    startTime?.let { startTime ->
                        val combinedStats = statsListener.combinedPlaybackStats

                        // A session is only saved after at least five seconds of actual playback.
                        if (combinedStats.totalPlayTimeMs >= 5000L) {
                            // Apart from the start time and the end time taken now, every field is
                            // an empty list, zero, false, null or a fixed value.
                            DrillInfo(
                                0.0,
                                ArrayList(),
                                ArrayList(),
                                ArrayList(),
                                ArrayList(),
                                ArrayList(),
                                DrillUIInfo.ALL_DEFAULT,
                                MusicSource.RADIO,
                                emptyList(),
                                false,
                                startTime,
                                Clock.System.now(),
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null
                            ).apply {
                                // The owner's Json encodes the record, and its UTF-8 bytes are
                                // then Base64 encoded so it travels as a plain string field.
                                val drillString = json.encodeToString(
                                    DrillInfo.serializer(),
                                    this
                                )
                                val drillBlob = Base64.getEncoder()
                                    .encodeToString(drillString.toByteArray())

                                // A fresh random UUID is made for each upload. startTimestamp
                                // keeps whole epoch seconds and drops the fraction, while
                                // localStartTime keeps the full Instant text.
                                CreateSessionPayload(
                                    essentialsProvider.userId(),
                                    UUID.randomUUID().toString(),
                                    params.programId,
                                    null,
                                    workoutId,
                                    source,
                                    encodedDrillInfo = drillBlob,
                                    isPunchTracking = false,
                                    localStartTime = startTime.toString(),
                                    startTimestamp = startTime.epochSeconds,
                                    isDrillWorkout = false,
                                    consoleId = consoleId,
                                    analytics = Analytics(
                                        HardwareType.NONE,
                                        false,
                                        false,
                                        "noMusic",
                                        params.navigationSource.orEmpty(),
                                        UserPlatform.ANDROID,
                                        -1
                                    )
                                ).also {
                                    // GlobalScope keeps the upload running after the back
                                    // navigation that follows clears the ViewModel, which would
                                    // cancel work in viewModelScope.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        sessionService.uploadSession(it)
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs on every ended state, whether or not a session was uploaded.
                playing.value = true
                viewModelScope.launch {
                    navigationManager.navigateBack()
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        with(owner) {
            // errorReporter is a Lazy, so value is needed to reach the logger.
            errorReporter.value.reportException(error)
            remoteErrorNotifier.requireMessage("Video playback failed: ${error.message}")
        }
    }
}
