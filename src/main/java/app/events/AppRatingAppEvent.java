/*
 * An app-rating event with no fields of its own. Its equality, hash and text all come from the
 * shared UserPair.instance, not from per-object state.
 */
package app.events;

public final class AppRatingAppEvent implements EdgeAdapter {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof AppRatingAppEvent) && UserPair.instance.equals(UserPair.instance));
    }

    @Override
    public final int hashCode() {
        return UserPair.instance.hashCode();
    }

    public final String toString() {
        return "AppRatingAppEvent(event=" + UserPair.instance + ")";
    }
}
