package app.util3;

/**
 * A module instance that the application component is built with (AppComponent); the first
 * commit holds none of its provider methods, so it has no members.
 */
public final class WindowInsetsHelper {
}
