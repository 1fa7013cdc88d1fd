/*
 * Implements RequestInterceptor with no effect. intercept returns EmptySet.INSTANCE without using
 * its continuation, onRequestSent ignores its arguments, and transform returns null. One shared
 * object is kept in the static field instance.
 */
package app.network.client;

import session.ConsoleConnectionRepository;

import app.views.EmptySet;

import continuation.Continuation2;

import java.util.Map;

public final class NoOpInterceptor implements RequestInterceptor {
    /**
     * No state is held, so this single instance can be reused everywhere.
     */
    public static final NoOpInterceptor instance = new NoOpInterceptor();

    @Override
    public final Object intercept(ConsoleConnectionRepository session, Continuation2 continuation) {
        return EmptySet.INSTANCE;
    }

    @Override
    public final void onRequestSent(ConsoleConnectionRepository session, BotDifficulty request) {
    }

    @Override
    public final Object transform(ConsoleConnectionRepository session, Map attributes) {
        return null;
    }
}
