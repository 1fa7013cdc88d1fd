/*
 * Runnable with two jobs picked by constructor. Kind 0 makes one upload attempt for a transport
 * context: it runs a store callback under the guard, then uploads now if there is a connected
 * network, or records a deferred upload under the guard if not; a SyncException reschedules with
 * the count raised by one, and the completion callback runs however the attempt ends. Kind 1 hands
 * a Bluetooth transfer progress to the listener held by the request, logging rather than throwing
 * if it fails.
 */
package app.scheduling;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.ble.TransferProgressListener;

import app.dispatch2.DeferredUpload;

import app.dispatch2.SwitchingCallback;

import app.metrics.TransportContext;

import app.requests.RequestFactory;

import app.store.EventStorage;

import app.store.EventStore;

import app.sync.SyncException;

import app.sync.SyncGuard;

import java.util.Objects;

import no.nordicsemi.android.ble.i0_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object callback;
    public final int retryCount;

    /**
     * Kind 0 constructor; retryCount is passed on to the upload and raised by one when the attempt
     * is rescheduled.
     */
    public DispatchRunnable(SessionEventHandler owner, TransportContext transportContext, int retryCount, Runnable runnable) {
        this.kind = 0;
        this.owner = owner;
        this.payload = transportContext;
        this.retryCount = retryCount;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SessionEventHandler sessionEventHandler = (SessionEventHandler) this.owner;
                TransportContext transportContext = (TransportContext) this.payload;
                int i = this.retryCount;
                Runnable runnable = (Runnable) this.callback;
                SyncGuard guard = (SyncGuard) sessionEventHandler.guard;
                try {
                    EventStorage eventStorage = (EventStorage) sessionEventHandler.eventStore;
                    // A null store throws NullPointerException, which the SyncException handler
                    // does not catch; the finally block still runs the callback before it
                    // propagates.
                    Objects.requireNonNull(eventStorage);
                    SwitchingCallback switchingCallback = new SwitchingCallback(11, eventStorage);
                    ((EventStore) guard).runLocked(switchingCallback);
                    ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) sessionEventHandler.context).getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null network info counts as offline, so a device without an active network
                    // takes the deferred path.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        DeferredUpload deferredUpload = new DeferredUpload(sessionEventHandler, transportContext, i);
                        ((EventStore) guard).runLocked(deferredUpload);
                    } else {
                        sessionEventHandler.uploadEvents(transportContext, i);
                    }
                } catch (SyncException e) {
                    RequestFactory requestFactory = (RequestFactory) sessionEventHandler.requestFactory;
                    int i2 = i + 1;
                    // For example an attempt with count 2 that throws SyncException is scheduled
                    // again with count 3.
                    requestFactory.schedule(transportContext, i2, false);
                } finally {
                    // Runs after success, after a handled SyncException, and before any other
                    // exception leaves run.
                    runnable.run();
                }
                return;
            }
            default: {
                i0_2 request = (i0_2) this.owner;
                BluetoothDevice device = (BluetoothDevice) this.payload;
                byte[] buffer = (byte[]) this.callback;
                int count = this.retryCount;
                no.nordicsemi.android.ble.b_2 listener = request.m;
                // With no listener the progress is dropped silently.
                if (listener != null) {
                    try {
                        ((TransferProgressListener) listener).onProgress(device, buffer, count);
                    } catch (Throwable t) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Exception in ");
                        sb.append("Progress");
                        sb.append(" callback");
                        Log.e("c0", sb.toString(), t);
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 1 reuses the generic fields: owner holds the request, payload the device, callback the
     * data and retryCount the progress value.
     */
    public DispatchRunnable(i0_2 request, BluetoothDevice device, byte[] data, int progress) {
        this.kind = 1;
        this.owner = request;
        this.payload = device;
        this.callback = data;
        this.retryCount = progress;
    }
}
