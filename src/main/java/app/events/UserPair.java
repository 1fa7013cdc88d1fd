/*
 * A single shared marker: the private constructor allows no other instance, so a comparison with
 * instance is enough to recognise it.
 */
package app.events;

/**
 * The app rating prompt's event: one shared instance, which AppRatingAppEvent carries and shows.
 */
public final class UserPair {
    public static final UserPair instance = new UserPair();

    private UserPair() {
    }

    @Override
    public String toString() {
        return "AppRating";
    }
}
