/*
 * Holds a shared UserPair and a kind 0 ThreadLocalFactory, which gives each thread its own UTC
 * SimpleDateFormat.
 */
package app.runtime2;

/**
 * Shared date format providers
 */
public abstract class Formats {

    public static final UserPair Companion = new UserPair();

    public static final ThreadLocalFactory isoFormat = new ThreadLocalFactory(0);
}
