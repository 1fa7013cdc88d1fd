/*
 * Declares three callbacks that receive a session: one with a continuation, one with the request
 * data and one with an attribute map.
 */
package app.network.client;

import session.ConsoleConnectionRepository;

import continuation.Continuation2;

import java.util.Map;

public interface RequestInterceptor {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant.
     */
    NoOpHolder empty = NoOpHolder.empty;

    Object intercept(ConsoleConnectionRepository session, Continuation2 continuation);

    void onRequestSent(ConsoleConnectionRepository session, BotDifficulty request);

    Object transform(ConsoleConnectionRepository session, Map attributes);
}
