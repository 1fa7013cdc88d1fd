package app.sync;

import app.ble.callbacks.TrackerManager;

import app.remote3.RemoteClient;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Holds sync state. The linked collections keep items in insertion order, and the set drops
 * duplicate items.
 */
public final class SyncQueue implements TrackerDisconnectCounter {
    public Job disconnectJob;
    public final RemoteClient api;
    public final CoroutineScope scope;
    public final TrackerManager store;
    /**
     * Retry counter; it starts at zero and is left untouched here.
     */
    public int currentBinding;
    public Job reconnectJob;
    public final LinkedHashSet isBindInFlight = new LinkedHashSet();
    public final LinkedHashMap queuedEntries = new LinkedHashMap();

    public SyncQueue(TrackerManager trackerManager, RemoteClient remoteClient, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.store = trackerManager;
        this.api = remoteClient;
    }

    /** The trackers' serial numbers seen since start, under the name the collector reads them (app/sync/ConnectionStatusCollector.kt). */
    public final LinkedHashSet getEligibleDevices() {
        return isBindInFlight;
    }

    /** Each tracker's last settled connection (address to connected), as the collector reads it. */
    public final LinkedHashMap getDeviceCache() {
        return queuedEntries;
    }

    /** The disconnect count, currentBinding, as the collector counts it. */
    public final int getDisconnectionAttempts() {
        return currentBinding;
    }

    public final void setDisconnectionAttempts(int count) {
        currentBinding = count;
    }
}
