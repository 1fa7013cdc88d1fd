/*
 * Holds one shared SubtitleFormatHandler, built with the argument 11, under the name defaultDelay.
 */
package app.util5;

import app.subtitle.SubtitleFormatHandler;

public abstract class Constants {
    public static final SubtitleFormatHandler defaultDelay = new SubtitleFormatHandler(11);
}
