package app.braveren;

import app.console3.ConsoleService;
import app.filter.NavigationManager;
import app.workout2.VolumeMode;

import com.cynenix.remote.common.message.advanced.ForceCrashRemoteRequest;
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutRemoteRequest;

import core.VoidResult;

import flow.StateHolder;

import functions.Callback0;

import liveworkout.LiveWorkoutAction;

import videoplayer.VideoPlayerRoute;

/**
 * Zero-argument action whose behavior is chosen by originToJourney; values 0 to 13 have explicit
 * cases and any other value sends FORCE_SKIP.
 */
public final class LiveActionInvoker implements Callback0 {
    public final LiveSettingsViewModel lifecycle; public final int originToJourney;

    public LiveActionInvoker(LiveSettingsViewModel liveSettingsViewModel, int variant) {
        originToJourney = variant; lifecycle = liveSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        VoidResult ecg = VoidResult.INSTANCE;
        LiveSettingsViewModel liveSettingsViewModel = lifecycle;
        switch (originToJourney) {
            case 0: liveSettingsViewModel.requestExit();
                return ecg;
            // The exit request is sent before navigation so the remote side is told even though
            // this screen is popped.
            case 1: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(LiveWorkoutAction.EXIT));
                NavigationManager nav = liveSettingsViewModel.navigationManager;
                nav.popBackStack(null);
                // The current screen is popped first so the video player route replaces it rather
                // than stacking on top.
                NavigationManager.navigate(nav, VideoPlayerRoute.buildPath(1, liveSettingsViewModel.params.questId, liveSettingsViewModel.params.secondaryId, liveSettingsViewModel.params.page_load, (String) liveSettingsViewModel.titleState.getValue(), "LiveSettingsScreen"), null, 62);
                return ecg;
            case 2: liveSettingsViewModel.setAudioMode(VolumeMode.MORE_TRAINER);
                return ecg;
            case 3: liveSettingsViewModel.setAudioMode(VolumeMode.BALANCED);
                return ecg;
            case 4: liveSettingsViewModel.setAudioMode(VolumeMode.MORE_MUSIC);
                return ecg;
            case 5: liveSettingsViewModel.requestExit();
                return ecg;
            case 6: StateHolder exitRequested = liveSettingsViewModel.exitRequested; exitRequested.update(null, Boolean.FALSE);
                return ecg;
            case 7: StateHolder exitState = liveSettingsViewModel.exitRequested; exitState.update(null, Boolean.FALSE);
                return ecg;
            // Unauthenticated users only leave the screen; authenticated users always send EXIT,
            // then either run verseNumber when completed or clear exitRequested.
            case 8: boolean z = ((Boolean) ((ConsoleService) liveSettingsViewModel.consoleService).authenticatedState.getValue()).booleanValue();
                if (!z) {
                    NavigationManager nav2 = liveSettingsViewModel.navigationManager;
                    nav2.popBackStack(null);
                } else if (((Boolean) liveSettingsViewModel.completedFlag.getValue()).booleanValue()) {
                    liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(LiveWorkoutAction.EXIT));
                    liveSettingsViewModel.verseNumber();
                } else {
                    liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(LiveWorkoutAction.EXIT));
                    StateHolder conferenceTicketsNavigationState = liveSettingsViewModel.exitRequested; conferenceTicketsNavigationState.update(null, Boolean.FALSE);
                }
                return ecg;
            case 9: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(LiveWorkoutAction.PUNCH));
                return ecg;
            // soundState is flipped first and then read back, so PLAY is sent when the new value
            // is true and PAUSE when it is false.
            case 10: StateHolder soundState = liveSettingsViewModel.soundState; soundState.update(null, !((Boolean) soundState.getValue()).booleanValue()); liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(((Boolean) soundState.getValue()).booleanValue() ? LiveWorkoutAction.PLAY : LiveWorkoutAction.PAUSE));
                return ecg;
            case 11: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(LiveWorkoutAction.SKIP));
                return ecg;
            case 12: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(LiveWorkoutAction.SKIP_2));
                return ecg;
            case 13: liveSettingsViewModel.sendRemoteRequest(new ForceCrashRemoteRequest());
                return ecg;
            default:
                liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(LiveWorkoutAction.FORCE_SKIP));
                return ecg;
        }
    }
}
