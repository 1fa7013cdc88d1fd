package app.ble;

import no.nordicsemi.android.ble.BleManager;

import app.remoteserver.RemoteHandler;

public abstract class BleDeviceManager extends BleManager implements RemoteHandler, no.nordicsemi.android.ble.callback.WriteProgressCallback {
    protected BleDeviceManager(android.content.Context context) {
        // Passes the subclass's context on to the Nordic manager, which registers receivers with it.
        super(context);
    }
}
