/*
 * Callback that ends playback for a WorkoutSummaryViewModel. It stops the Feed radio player if it
 * reports available, resets the lights to static white if they were active, and clears the
 * now-playing value. Both classId branches run the same steps.
 */
package app.summary;

import app.playback.state.AvailabilityState;
import app.radio.feed.FeedRadioPlayer;
import app.workout2.LightMode;
import fm.feed.android.playersdk.FeedAudioPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopPlayerTask implements Function0 {
    public final int classId;
    public final WorkoutSummaryViewModel owner;

    public StopPlayerTask(WorkoutSummaryViewModel owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    WorkoutSummaryViewModel owner = this.owner;
                    // The radio player is cast to FeedRadioPlayer; any other player type throws
                    // ClassCastException here.
                    FeedRadioPlayer radioPlayer = (FeedRadioPlayer) owner.radio.player;
                    // Stopping is tried only when availability is AVAILABLE; any other state
                    // leaves the player alone.
                    if (radioPlayer.getAvailability() == AvailabilityState.AVAILABLE) {
                        FeedAudioPlayer audioPlayer = radioPlayer.player;
                        // The underlying audio player can be null even when available, so it is
                        // checked before stop.
                        if (audioPlayer != null) {
                            audioPlayer.stop();
                        }
                    }
                    // Lights change only when lightsActive is set, so a session without lights
                    // keeps its light state.
                    if (owner.lightsActive) {
                        owner.lights.setMode(LightMode.STATIC_WHITE);
                    }
                    // The now-playing value is cleared even when no stop was attempted.
                    owner.nowPlaying.store.current.setValue(null);
                    break;
                }
            default:
                {
                    WorkoutSummaryViewModel owner = this.owner;
                    FeedRadioPlayer radioPlayer = (FeedRadioPlayer) owner.radio.player;
                    if (radioPlayer.getAvailability() == AvailabilityState.AVAILABLE) {
                        FeedAudioPlayer audioPlayer = radioPlayer.player;
                        if (audioPlayer != null) {
                            audioPlayer.stop();
                        }
                    }
                    if (owner.lightsActive) {
                        owner.lights.setMode(LightMode.STATIC_WHITE);
                    }
                    owner.nowPlaying.store.current.setValue(null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
