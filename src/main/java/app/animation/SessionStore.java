package app.animation;

/**
 * The style that the live workout panels hand to the session stats composables.
 */
public interface SessionStore {
}
