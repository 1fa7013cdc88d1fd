/*
 * Adapts a remote music status message to ContentInfo by copying its title, artist and album
 * references once, at construction; later reassignment of the message's fields is not seen.
 */
package app.music.ui;

import app.playback.state.ContentInfo;
import app.playback.state.Identifiable;

import com.cynenix.remote.common.message.workout.MusicStatusRemoteMessage;

import text.TextUtils;

public final class MusicTrackInfo implements ContentInfo {
    public final String album;
    public final String artist;
    public final String title;

    public MusicTrackInfo(MusicStatusRemoteMessage musicStatusRemoteMessage) {
        this.title = musicStatusRemoteMessage.title;
        this.artist = musicStatusRemoteMessage.artist;
        this.album = musicStatusRemoteMessage.album;
    }

    @Override
    public final String getArtist() {
        return this.artist;
    }

    @Override
    public final Identifiable getIdentifiable() {
        // Always null, so callers must handle a missing Identifiable.
        return null;
    }

    @Override
    public final String getAlbum() {
        return this.album;
    }

    @Override
    public final String formatTitle(String str) {
        // Works on the string passed in, not on the stored title, and asks TextUtils.replace to
        // swap "[Clean]" for an empty string.
        return TextUtils.replace(str, "[Clean]", "");
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
