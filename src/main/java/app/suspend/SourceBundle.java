/*
 * Pairs a coroutine Channel with an OkHttp WebSocket in final fields set once by the constructor.
 */
package app.suspend;

import okhttp3.WebSocket;

import kotlinx.coroutines.channels.Channel;

public final class SourceBundle {
    public final Channel repository;
    public final WebSocket dispatcher;

    public SourceBundle(Channel repository, WebSocket dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}
