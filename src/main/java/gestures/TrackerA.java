/*
 * Shares one Origin subclass instance through the static field and adds no members.
 */
package gestures;

public final class TrackerA extends Origin {
    public static final TrackerA instance = new TrackerA();
}
