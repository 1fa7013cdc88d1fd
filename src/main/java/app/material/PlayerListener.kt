package app.material

/**
 * Written new: the listener that app/dialogs/MediaPlayer2.java's player takes (setListener).
 * No built file calls a member of it, so it holds none.
 */
interface PlayerListener
