package app.values

/**
 * Written new: the media source that app/dialogs/MediaPlayer2.java's player hands out (getMediaSource).
 * No file reads a member of it, so it holds none.
 */
interface ValueSetter
