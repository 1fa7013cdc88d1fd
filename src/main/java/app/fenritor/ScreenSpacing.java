/*
 * Nested-scroll connection that takes no scroll distance before or after scrolling. Before a
 * fling, it returns a velocity built by Velocity.copy from the available one.
 */
package app.fenritor;

import kotlin.coroutines.Continuation;

import scroll.ScrollConnection;

import units.Velocity;

public final class ScreenSpacing implements ScrollConnection {

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        // Returning 0 means this connection consumes none of the offered offset.
        return 0L;
    }

    @Override
    public final long onPreScroll(int source, long available) {
        return 0L;
    }

    @Override
    public final Object onPreFling(long available, Continuation continuation) {
        long velocity = Velocity.copy(available, 0.0f, 0.0f, 2);
        return new Velocity(velocity);
    }
}
