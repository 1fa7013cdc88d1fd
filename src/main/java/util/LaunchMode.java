/*
 * DEFAULT is what the video player route returns; LANDSCAPE is the only alternative.
 */
package util;

/**
 * The screen orientation a route asks the activity for while it is shown.
 */
public enum LaunchMode {
    DEFAULT,
    LANDSCAPE
}
