package app.captions

/**
 * Written new: the caption style that app/dialogs/MediaPlayer2.java's player hands out (getCaptionStyle).
 * No file reads a member of it, so it holds none.
 */
interface CaptionStyle
