package app.adapters2;

/**
 * A module instance that the application component is built with (AppComponent); the first
 * commit holds none of its provider methods, so it has no members.
 */
public final class ModuleHolder {
}
