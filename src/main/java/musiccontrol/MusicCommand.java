/*
 * Exposes three PlaybackAction constants under another class name; they are the same enum
 * instances, so comparisons with PlaybackAction values hold.
 */
package musiccontrol;

import app.player2.PlaybackAction;

/**
 * The console's music commands (app.player2.PlaybackAction, which MusicControlRequest carries) under the name the
 * music settings' player buttons (app/music/ui/PlayerControlAction.java) use; Java cannot alias the enum, so each
 * constant is the enum's own.
 */
public final class MusicCommand {
    public static final PlaybackAction PLAY = PlaybackAction.PLAY;
    public static final PlaybackAction PAUSE = PlaybackAction.PAUSE;
    public static final PlaybackAction NEXT = PlaybackAction.NEXT;

    /**
     * The private constructor prevents instances, so only the static fields are reachable.
     */
    private MusicCommand() {
    }
}
