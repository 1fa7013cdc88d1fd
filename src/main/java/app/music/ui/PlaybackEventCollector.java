/*
 * Feeds playback updates into the state cells of the shared MusicSettingsViewModel from one of two
 * streams, chosen by branch. Branch 0 takes local player events and updates isPlaying,
 * currentTrack, currentStation and selection. Any other branch takes device flow events and
 * updates isPlaying and currentTrack from remote music status messages. Each emit finishes without
 * suspending and returns UnitValue.INSTANCE, and events of unmatched types are dropped.
 */
package app.music.ui;

import app.playback.state.PlaybackStateEvent;
import app.playback.state.PlayerEvent;
import app.playback.state.PlayerState;
import app.playback.state.SongEvent;
import app.playback.state.StationEvent;

import app.remote3.DeviceMessage;
import app.remote3.FlowEvent;

import base.UnitValue;

import com.cynenix.remote.common.message.RemoteMessage;
import com.cynenix.remote.common.message.workout.MusicStatusRemoteMessage;

import flow.StateCell;
import flow.ValueCollector;

import kotlin.coroutines.Continuation;

import musiccontrol.MusicStatus;

import state.StateUpdates;

public final class PlaybackEventCollector implements ValueCollector {
    public final int branch;
    public final MusicSettingsViewModel viewModel;

    public PlaybackEventCollector(MusicSettingsViewModel musicSettingsViewModel, int i) {
        this.branch = i;
        this.viewModel = musicSettingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                PlayerEvent playerEvent = (PlayerEvent) obj;
                StateCell mutableStateFlow = this.viewModel.isPlaying;
                if (playerEvent instanceof PlaybackStateEvent) {
                    PlayerState playerState = ((PlaybackStateEvent) playerEvent).state;
                    switch (PlaybackStateSwitchMap.$EnumSwitchMapping$0[playerState.ordinal()]) {
                        // PLAYING is the only state that sets playing to true; every other
                        // state sets it false.
                        case 1:
                            Boolean playing = Boolean.TRUE;
                            mutableStateFlow.getClass();
                            mutableStateFlow.updateState(null, playing);
                            break;
                        default:
                            Boolean stopped = Boolean.FALSE;
                            mutableStateFlow.getClass();
                            mutableStateFlow.updateState(null, stopped);
                            break;
                    }
                } else if (playerEvent instanceof SongEvent) {
                    // Song events replace the current track without touching the playing flag.
                    this.viewModel.currentTrack.setValue(((SongEvent) playerEvent).song);
                } else if (playerEvent instanceof StationEvent) {
                    this.viewModel.currentStation.setValue(((StationEvent) playerEvent).station);
                    // Selection is recomputed only after the new station is stored, so
                    // computeSelection runs with the updated currentStation already set.
                    this.viewModel.selection.setValue(this.viewModel.computeSelection());
                }
                return UnitValue.INSTANCE;
            default:
                FlowEvent flowEvent = (FlowEvent) obj;
                // Flow events other than device messages, and device messages that are not music
                // status, are ignored through the early returns below.
                if (!(flowEvent instanceof DeviceMessage)) {
                    return UnitValue.INSTANCE;
                }
                RemoteMessage remoteMessage = ((DeviceMessage) flowEvent).getMessage();
                MusicStatusRemoteMessage musicStatusRemoteMessage = (MusicStatusRemoteMessage) (!(remoteMessage instanceof MusicStatusRemoteMessage) ? null : remoteMessage);
                if (musicStatusRemoteMessage == null) {
                    return UnitValue.INSTANCE;
                }
                StateCell playingState = this.viewModel.isPlaying;
                // Any status other than PLAYING passes false to setFlag, which matches the local
                // branch's rule.
                StateUpdates.setFlag(musicStatusRemoteMessage.getState() == MusicStatus.PLAYING, playingState, null);
                StateCell currentTrack = this.viewModel.currentTrack;
                MusicTrackInfo musicTrackInfo = new MusicTrackInfo(musicStatusRemoteMessage);
                currentTrack.getClass();
                // A new MusicTrackInfo is built for every message, so the track cell receives a
                // fresh object even when title, artist and album are unchanged.
                currentTrack.updateState(null, musicTrackInfo);
                return UnitValue.INSTANCE;
        }
    }
}
