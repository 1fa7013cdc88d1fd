/*
 * Maps an int variant, fixed at construction, to one action on a LiveSettingsViewModel, so one
 * Function0 class can serve as many no-argument callbacks. invoke switches on the variant to
 * request or clear an exit, change the audio mix, send remote playback commands, or navigate to
 * the video player or the results screen. Every branch returns Unit.INSTANCE.
 */
package app.braveren;

import app.console3.ConsoleService;
import app.filter.NavigationManager;
import app.workout2.VolumeMode;

import com.cynenix.remote.common.message.advanced.ForceCrashRemoteRequest;
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutRemoteRequest;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import app.workout.state2.PlaybackAction;

import videoplayer.VideoPlayerRoute;

public final class LiveActionInvoker implements Function0 {
    /**
     * lifecycle is the view model that every branch acts on. originToJourney is the variant that
     * selects the branch.
     */
    public final LiveSettingsViewModel lifecycle; public final int originToJourney;

    public LiveActionInvoker(LiveSettingsViewModel liveSettingsViewModel, int variant) {
        originToJourney = variant; lifecycle = liveSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        // ecg holds Unit.INSTANCE, so each branch returns the value Function0 expects.
        Unit ecg = Unit.INSTANCE;
        LiveSettingsViewModel liveSettingsViewModel = lifecycle;
        switch (originToJourney) {
            case 0: liveSettingsViewModel.requestExit();
                return ecg;
            // EXIT is sent before navigating, so the remote side leaves the workout before the
            // screen switches. The video player route is built from the params' workout id,
            // collection id and video URL, plus the current title value.
            case 1: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(PlaybackAction.EXIT));
                NavigationManager nav = liveSettingsViewModel.getNavigationManager();
                nav.runOnMain(null);
                nav.navigate(VideoPlayerRoute.buildPath(1, liveSettingsViewModel.getParams().getWorkoutId(), liveSettingsViewModel.getParams().getCollectionId(), liveSettingsViewModel.getParams().getWorkoutVideoUrl(), (String) liveSettingsViewModel.getTitleState().getValue(), "LiveSettingsScreen"));
                return ecg;
            case 2: liveSettingsViewModel.setAudioMode(VolumeMode.MORE_TRAINER);
                return ecg;
            case 3: liveSettingsViewModel.setAudioMode(VolumeMode.BALANCED);
                return ecg;
            case 4: liveSettingsViewModel.setAudioMode(VolumeMode.MORE_MUSIC);
                return ecg;
            case 5: liveSettingsViewModel.requestExit();
                return ecg;
            // Variants 6 and 7 both clear the exit request by writing false to the exitRequested
            // flow.
            case 6: MutableStateFlow exitRequested = liveSettingsViewModel.getExitRequested(); exitRequested.setValue(Boolean.FALSE);
                return ecg;
            case 7: MutableStateFlow exitState = liveSettingsViewModel.getExitRequested(); exitState.setValue(Boolean.FALSE);
                return ecg;
            // When not authenticated, only runOnMain(null) is called. When authenticated and the
            // completed flag is true, EXIT is sent and the results screen opens. Otherwise EXIT is
            // sent and the exit request is cleared.
            case 8: boolean z = ((Boolean) ((ConsoleService) liveSettingsViewModel.consoleService).getAuthenticatedState().getValue()).booleanValue();
                if (!z) {
                    NavigationManager nav2 = liveSettingsViewModel.getNavigationManager();
                    nav2.runOnMain(null);
                } else if (((Boolean) liveSettingsViewModel.getCompletedFlag().getValue()).booleanValue()) {
                    liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(PlaybackAction.EXIT));
                    liveSettingsViewModel.navigateToResults();
                } else {
                    liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(PlaybackAction.EXIT));
                    MutableStateFlow conferenceTicketsNavigationState = liveSettingsViewModel.getExitRequested(); conferenceTicketsNavigationState.setValue(Boolean.FALSE);
                }
                return ecg;
            case 9: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(PlaybackAction.PUNCH));
                return ecg;
            // soundState is flipped first and its new value read afterwards. A false state becomes
            // true and sends PLAY; a true state becomes false and sends PAUSE.
            case 10: MutableStateFlow soundState = liveSettingsViewModel.getSoundState(); soundState.setValue(!((Boolean) soundState.getValue()).booleanValue()); liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(((Boolean) soundState.getValue()).booleanValue() ? PlaybackAction.PLAY : PlaybackAction.PAUSE));
                return ecg;
            case 11: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(PlaybackAction.SKIP));
                return ecg;
            case 12: liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(PlaybackAction.SKIP_2));
                return ecg;
            case 13: liveSettingsViewModel.sendRemoteRequest(new ForceCrashRemoteRequest());
                return ecg;
            // Any other variant, such as 14 or -1, sends FORCE_SKIP.
            default:
                liveSettingsViewModel.sendRemoteRequest(new LiveWorkoutRemoteRequest(PlaybackAction.FORCE_SKIP));
                return ecg;
        }
    }
}
