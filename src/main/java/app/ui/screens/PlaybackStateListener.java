/*
 * Media3 player listener that turns playback-state changes into updates of the owner's loading and
 * error flows.
 */
package app.ui.screens;

import app.util3.AppUtils;
import app.workout2.LoadDone;
import mq.PlaybackStates;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackStateListener implements androidx.media3.common.Player.Listener {
    public final PlaybackStates owner;

    public PlaybackStateListener(PlaybackStates owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlaybackStates playbackStates = this.owner;
        // 3 is STATE_READY; compareAndSet stores LoadDone only while loadingState is null, so a
        // non-null value is never overwritten here.
        if (playbackState == 3) {
            ((MutableStateFlow) playbackStates.loadingState).compareAndSet(null, LoadDone.INSTANCE);
        }
        // Runs on every change, passing whether the state is 4 (STATE_ENDED).
        AppUtils.dispatchValue(playbackState == 4, (MutableStateFlow) playbackStates.errorState, null);
    }
}
