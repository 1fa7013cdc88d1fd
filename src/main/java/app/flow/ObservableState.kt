package app.flow

/**
 * Written new: the observable state that app/dialogs/MediaPlayer2.java's player hands out for its
 * position, duration, errors, playback and speed. No built file reads a member of it, so it holds none.
 */
interface ObservableState
