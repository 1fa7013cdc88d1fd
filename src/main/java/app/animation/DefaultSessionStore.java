/*
 * A SessionStore with no state of its own, used through one shared static instance.
 */
package app.animation;

/**
 * The one session stats style of the live workout screen (ThemeValues.sessionStore()).
 */
public final class DefaultSessionStore implements SessionStore {
    public static final DefaultSessionStore INSTANCE = new DefaultSessionStore();
}
