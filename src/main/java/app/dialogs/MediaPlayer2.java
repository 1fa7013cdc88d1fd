/*
 * Declares the playback contract that the bottom-sheet variant of FormContentLambda receives. It
 * covers lifecycle calls from prepare through release, seeking and skipping, a listener hook, and
 * readable state.
 */
package app.dialogs;

import app.captions.CaptionStyle;
import app.flow.ObservableState;
import app.heartrate.HrmSetupViewModel;
import app.material.PlayerListener;
import app.music.ui.MusicSettingsViewModel;
import app.fenritor.ScreenHost;
import app.state.DialogState;
import app.values.ValueSetter;

public interface MediaPlayer2 {
    void prepare();
    void start();
    void stop();
    void release();
    void stopPlayback();
    void seekToStart();
    void setListener(PlayerListener playerListener);
    void skip();
    /**
     * Changing values such as position, duration, errors, playback and speed are exposed as
     * ObservableState; getDuration and the is-methods return single current readings.
     */
    ObservableState getPositionFlow();
    ObservableState getDurationFlow();
    ObservableState getErrorFlow();
    DialogState getAudioTrack();
    CaptionStyle getCaptionStyle();
    HrmSetupViewModel getPlaybackController();
    int getDuration();
    DialogState getVideoTrack();
    ObservableState getPlaybackFlow();
    ObservableState getSpeedFlow();
    ScreenHost getQualityState();
    MusicSettingsViewModel getTrackInfo();
    ValueSetter getMediaSource();
    boolean isPlaying();
    boolean isReady();
    boolean isMuted();
    boolean isBuffering();
}
