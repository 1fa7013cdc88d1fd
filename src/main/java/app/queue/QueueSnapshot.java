/*
 * Immutable holder for a queue size, an item list and a listener; the list reference is stored,
 * not copied.
 */
package app.queue;

import java.util.ArrayList;

import app.playback.QueueListener;

public final class QueueSnapshot {
    public final int size;
    public final ArrayList items;
    public final QueueListener listener;

    public QueueSnapshot(int size, ArrayList items, QueueListener listener) {
        this.size = size;
        this.items = items;
        this.listener = listener;
    }
}
