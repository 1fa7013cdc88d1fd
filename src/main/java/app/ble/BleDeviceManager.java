package app.ble;

import no.nordicsemi.android.ble.BleManager;

import app.remoteserver.RemoteHandler;

public abstract class BleDeviceManager extends BleManager implements RemoteHandler, no.nordicsemi.android.ble.callback.WriteProgressCallback {
    protected BleDeviceManager() {
        // Calls the superclass constructor with null; subclasses can't supply that argument.
        super(null);
    }
}
