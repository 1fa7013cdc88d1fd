/*
 * Shares one Origin subclass instance through the static field and adds no members.
 */
package gestures;

public final class TrackerB extends Origin {
    public static final TrackerB instance = new TrackerB();
}
