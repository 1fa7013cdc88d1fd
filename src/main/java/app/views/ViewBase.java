/*
 * Declares an abstract AppPreferences subclass that adds no members of its own.
 */
package app.views;

public abstract class ViewBase extends AppPreferences {
}
