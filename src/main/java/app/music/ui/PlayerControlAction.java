/*
 * Turns a UI tap into an action on the shared MusicSettingsViewModel, with branch choosing skip,
 * play/pause toggle, show dialog, run closeAction, hide dialog or finish. Skip and toggle check
 * isRemote first. When it is true they send a MusicControlRequest to the device; otherwise they
 * drive the FeedRadioPlayer directly.
 */
package app.music.ui;

import app.playback.state.AvailabilityState;
import app.radio.feed.FeedRadioPlayer;
import app.radio.feed.PlayerStateSwitchMap;

import base.UnitValue;

import callbacks.Callback0;

import com.cynenix.remote.common.message.workout.MusicControlRequest;

import flow.StateCell;

import fm.feed.android.playersdk.FeedAudioPlayer;

import musiccontrol.MusicCommand;

public final class PlayerControlAction implements Callback0 {
    public final int branch;
    public final MusicSettingsViewModel viewModel;

    public PlayerControlAction(MusicSettingsViewModel musicSettingsViewModel, int i) {
        this.branch = i;
        this.viewModel = musicSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                MusicSettingsViewModel musicSettingsViewModel = this.viewModel;
                if (musicSettingsViewModel.isRemote) {
                    musicSettingsViewModel.sendRequest(new MusicControlRequest(MusicCommand.NEXT));
                } else {
                    // The local path requires musicPlayer to be a FeedRadioPlayer; any other type
                    // throws ClassCastException.
                    FeedRadioPlayer feedRadioPlayer = (FeedRadioPlayer) musicSettingsViewModel.musicPlayer;
                    // Skip is tried only when the player is AVAILABLE, its audio player is
                    // non-null and canSkip is true; otherwise the tap does nothing.
                    if (feedRadioPlayer.getAvailability() == AvailabilityState.AVAILABLE) {
                        FeedAudioPlayer feedAudioPlayer = feedRadioPlayer.player;
                        if (feedAudioPlayer != null && feedAudioPlayer.canSkip()) {
                            // The player field is read again and checked for null once more before
                            // skip is called.
                            FeedAudioPlayer currentPlayer = feedRadioPlayer.player;
                            if (currentPlayer != null) {
                                currentPlayer.skip();
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                MusicSettingsViewModel model = this.viewModel;
                StateCell mutableStateFlow = model.isPlaying;
                if (model.isRemote) {
                    // Remote toggling flips isPlaying first and then picks the command from the
                    // flipped value: false becomes true and PLAY is sent. A later status message
                    // handled by the flow collector can overwrite this value.
                    Boolean valueOf = Boolean.valueOf(!((Boolean) mutableStateFlow.getValue()).booleanValue());
                    mutableStateFlow.getClass();
                    mutableStateFlow.updateState(null, valueOf);
                    model.sendRequest(new MusicControlRequest(((Boolean) mutableStateFlow.getValue()).booleanValue() ? MusicCommand.PLAY : MusicCommand.PAUSE));
                } else {
                    FeedRadioPlayer radioPlayer = (FeedRadioPlayer) model.musicPlayer;
                    // The state at entry 1 of that table plays; every other state pauses.
                    switch (PlayerStateSwitchMap.$EnumSwitchMapping$0[radioPlayer.getState().ordinal()]) {
                        case 1:
                            radioPlayer.play();
                            break;
                        default:
                            radioPlayer.pause();
                            break;
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                StateCell shownState = this.viewModel.dialogVisible;
                Boolean bool = Boolean.TRUE;
                shownState.getClass();
                shownState.updateState(null, bool);
                return UnitValue.INSTANCE;
            case 3:
                this.viewModel.closeAction.invoke();
                return UnitValue.INSTANCE;
            case 4:
                StateCell hiddenState = this.viewModel.dialogVisible;
                Boolean falseValue = Boolean.FALSE;
                hiddenState.getClass();
                hiddenState.updateState(null, falseValue);
                return UnitValue.INSTANCE;
            // Branch 5 and any other unlisted value, negatives included, call finish.
            default:
                this.viewModel.finish();
                return UnitValue.INSTANCE;
        }
    }
}
