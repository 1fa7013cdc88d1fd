/*
 * Listener for the feed player SDK's out-of-music callback; each call moves the wrapped player to
 * the MO_MORE_SONG state.
 */
package app.radio.feed;

import fm.feed.android.playersdk.OutOfMusicListener;

import app.playback.state.PlayerState;

public final class OutOfMusicHandler implements OutOfMusicListener {
    public final FeedRadioPlayer player;

    public OutOfMusicHandler(FeedRadioPlayer player) {
        this.player = player;
    }

    public final void onOutOfMusic() {
        player.setState(PlayerState.MO_MORE_SONG);
    }
}
