package app.ble;

import no.nordicsemi.android.ble.b_2;

import app.remoteserver.RemoteHandler;

public abstract class BleDeviceManager extends b_2 implements RemoteHandler, d20.d_2 {
    protected BleDeviceManager() {
        // Calls the superclass constructor with null; subclasses can't supply that argument.
        super(null);
    }
}
