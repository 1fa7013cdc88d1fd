/*
 * Contract for a playable item exposing a listener, a position and a title.
 */
package app.queue;

import app.playback.PlaybackListener;

public interface PlaybackSource {
    void setListener(PlaybackListener listener);

    long getPosition();

    String getTitle();
}
