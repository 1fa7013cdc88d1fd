/*
 * Runs a Bluetooth heart-rate monitor and publishes three state flows: connection state, latest
 * heart rate and the list of discovered devices. The constructor builds a BLE manager and a
 * scanner whose callbacks are DeviceEventHandler objects bound back to this manager. It then
 * launches HrmBluetoothJob on the given scope. startScan does nothing unless permissions are
 * granted and Bluetooth is on. stopMonitoring stops the scanner first and then closes the BLE
 * manager through reset.
 */
package app.heartrate2;

import android.content.Context;

import app.heartrate.HeartRateScanner;
import app.ble.callbacks.ScanCallbacks;
import app.injection.BluetoothStateManager;
import app.injection.PermissionChecker;
import app.logging.BreadcrumbLogger;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import java.util.List;

public final class HrmManager {
    public final PermissionChecker network;
    public final HeartRateManager bleManager;
    public final HeartRateScanner screen;
    /**
     * Starts as an empty list, not null, so readers can iterate it right away.
     */
    public final MutableStateFlow<List<android.bluetooth.BluetoothDevice>> devices;
    public final MutableStateFlow<HrmState> state;
    public final HrmStorage settings;
    public final MutableStateFlow<Integer> heartRate;
    public final BluetoothStateManager bluetooth;

    public HrmManager(final Context context, CoroutineScope scope, BluetoothStateManager bluetooth, PermissionChecker network, HrmStorage settings) {
        this.bluetooth = bluetooth;
        this.network = network;
        this.settings = settings;
        // Starts in Ready, with no heart rate yet.
        this.state = StateFlowKt.MutableStateFlow((HrmState) HrmState.Ready.INSTANCE);
        this.heartRate = StateFlowKt.MutableStateFlow(null);
        this.devices = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // Handler indices 0 to 4 go to the BLE manager, and index 5 goes to the scanner.
        this.bleManager = new HeartRateManager(context, new DeviceEventHandler(this, 0), new DeviceEventHandler(this, 1), new DeviceEventHandler(this, 2), new DeviceEventHandler(this, 3), new DeviceEventHandler(this, 4));
        // A failed scan leaves the monitor idle.
        this.screen = new HeartRateScanner(new DeviceEventHandler(this, 5), () -> {
            state.setValue(HrmState.Idle.INSTANCE);
            return kotlin.Unit.INSTANCE;
        });
        // The job is launched only after every flow and both BLE helpers have been assigned, so
        // the job never sees a half-built manager through this.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new HrmBluetoothJob(this));
    }

    public final void startScan() {
        // If either check fails the method returns without a state change, log entry or error.
        if (!network.hasAllPermissions() || !bluetooth.isEnabled()) {
            return;
        }
        HeartRateScanner screen = this.screen;
        // Locks the scanner so concurrent calls here cannot start overlapping scans through it.
        synchronized (screen) {
            try {
                ((BreadcrumbLogger) screen.logger).getClass();
                ((BluetoothLeScannerCompat) screen.scanner).startScan((List) screen.devices, (ScanSettings) screen.options, (ScanCallbacks) screen.callbacks);
            } catch (Exception e) {
                ((BreadcrumbLogger) screen.logger).getClass();
                BreadcrumbLogger.Companion.reportException(e);
            }
        }
    }

    /** Stops the scan and closes the monitor's connection, so a later connect starts afresh. */
    public final void stopMonitoring() {
        screen.stop();
        reset();
    }

    /**
     * Closes only the BLE manager and does not touch the scanner; use stopMonitoring to stop both.
     */
    public final void reset() {
        bleManager.close();
    }
}
