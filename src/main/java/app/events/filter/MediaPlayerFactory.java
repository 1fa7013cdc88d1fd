/*
 * Lazily creates a MediaPlayer for one raw sound: kind 0 gives the bell clip and any other kind
 * the goal clip. MediaPlayer.create returns null when creation fails, so callers must handle a
 * null result.
 */
package app.events.filter;

import android.app.Application;
import android.media.MediaPlayer;

import com.cynenix.android.R;

import kotlin.jvm.functions.Function0;

public final class MediaPlayerFactory implements Function0 {
    public final int kind;
    public final Application receiver;

    public MediaPlayerFactory(Application application, int kind) {
        this.kind = kind;
        this.receiver = application;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MediaPlayer.create(this.receiver, R.raw.bell);
            default:
                return MediaPlayer.create(this.receiver, R.raw.goal);
        }
    }
}
