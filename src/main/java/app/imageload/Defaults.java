/*
 * Holds one shared default, CURRENT_TIME_MILLIS, assigned once in the static initializer.
 */
package app.imageload;

public abstract class Defaults {

    public static final CurrentTimeMillisReference defaultPriority;

    static {
        defaultPriority = CurrentTimeMillisReference.CURRENT_TIME_MILLIS;
    }
}
