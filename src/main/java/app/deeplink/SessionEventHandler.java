/*
 * The base for named deep link entries, whose name is set once by the subclass constructor.
 */
package app.deeplink;

/**
 * A deep link entry known by its name (NamedUrl adds its key and url).
 */
public abstract class SessionEventHandler {
    public final String name;

    protected SessionEventHandler(String name) {
        this.name = name;
    }
}
