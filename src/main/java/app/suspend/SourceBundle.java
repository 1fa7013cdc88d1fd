package app.suspend;

import l20.SocketHolder;

import r00.Repository;

/**
 * Pairs a repository with the socket holder used as its dispatcher.
 */
public final class SourceBundle {
    public final Repository repository;
    public final SocketHolder dispatcher;

    public SourceBundle(Repository repository, SocketHolder dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}
