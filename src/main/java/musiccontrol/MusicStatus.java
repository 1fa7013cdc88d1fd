/*
 * Re-exports three PlaybackState constants as static fields; each is the enum's own instance, so
 * == comparisons with received states hold.
 */
package musiccontrol;

import app.player2.PlaybackState;

/**
 * The console's music status (app.player2.PlaybackState, which MusicStatusRemoteMessage carries) under the name the
 * music settings' event collector (app/music/ui/PlaybackEventCollector.java) compares with; each constant is the
 * enum's own.
 */
public final class MusicStatus {
    public static final PlaybackState PLAYING = PlaybackState.PLAYING;
    public static final PlaybackState PAUSED = PlaybackState.PAUSED;
    public static final PlaybackState ERROR = PlaybackState.ERROR;

    /**
     * The private constructor prevents instances, so only the static fields are reachable.
     */
    private MusicStatus() {
    }
}
