/*
 * Gives one shared OfflineException, created when the class loads, for callers to reuse.
 */
package app.network2;

public final class OfflineException extends Exception {
    public static final OfflineException INSTANCE = new OfflineException();
}
