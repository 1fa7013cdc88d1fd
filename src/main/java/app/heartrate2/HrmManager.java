package app.heartrate2;

import android.content.Context;

import app.console2.BleScannerBase;
import app.console2.ScanOptions;
import app.ble.callbacks.ScanCallbacks;
import app.challenge2.SuspendTaskLambda;
import app.injection.BluetoothStateManager;
import app.injection.PermissionChecker;
import app.logging.BreadcrumbLogger;
import app.settings3.LazyProvider;

import xml.serial.Screen;

import java.util.List;

public final class HrmManager {
    public final PermissionChecker network;
    public final HeartRateManager batcher;
    public final Screen sender;
    public final s00.o1_2 flagState;
    public final s00.o1_2 scheduleState;
    public final HrmStorage contextHolder;
    public final s00.o1_2 lastError;
    public final BluetoothStateManager settings;

    public HrmManager(final Context context, p00.b0_2 scope, BluetoothStateManager settings, PermissionChecker network, HrmStorage contextHolder) {
        this.settings = settings;
        this.network = network;
        this.contextHolder = contextHolder;
        // Starts in ReadyState, with no error recorded.
        this.scheduleState = s00.q.c(ReadyState.INSTANCE);
        this.lastError = s00.q.c(null);
        this.flagState = s00.q.c(bx.w_2.q);
        // Handler indices 0 to 4 go to the batcher, and index 5 goes to the sender.
        this.batcher = new HeartRateManager(context, new DeviceEventHandler(this, 0), new DeviceEventHandler(this, 1), new DeviceEventHandler(this, 2), new DeviceEventHandler(this, 3), new DeviceEventHandler(this, 4));
        this.sender = new Screen(new DeviceEventHandler(this, 5), new LazyProvider(26, this));
        p00.d0_2.y(scope, null, null, new SuspendTaskLambda(this, null, 24), 3);
    }

    /**
     * Starts a scan only when all permissions are granted and settings report enabled; otherwise
     * it does nothing.
     */
    public final void flushIfReady() {
        if (!network.hasAllPermissions() || !settings.isEnabled()) {
            return;
        }
        Screen screen = this.sender;
        // Locks the Screen so concurrent calls here cannot start overlapping scans through it.
        synchronized (screen) {
            try {
                ((BreadcrumbLogger) screen.logger).getClass();
                ((BleScannerBase) screen.scanner).startScan((List) screen.devices, (ScanOptions) screen.options, (ScanCallbacks) screen.callbacks);
            } catch (Exception e) {
                ((BreadcrumbLogger) screen.logger).getClass();
                // Scan failures are logged and swallowed, so callers never see the exception.
                BreadcrumbLogger.logError(e);
            }
        }
    }
}
