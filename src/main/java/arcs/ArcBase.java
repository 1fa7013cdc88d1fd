/*
 * Abstract base whose protected constructor takes a flags value and stores nothing.
 */
package arcs;

/**
 * Written new (the first commit holds no such class): base of the exercise specs gestures/ArcSpecA..K, each made
 * once with the same argument.
 */
public abstract class ArcBase {
    protected ArcBase(int flags) {
    }
}
