/*
 * Lists the three colour themes a screen can be drawn in.
 */
package app.filter;

/**
 * The colour theme a screen is drawn in.
 */
public enum ThemeMode {
    LIGHT,
    BLUE,
    SPLASH
}
