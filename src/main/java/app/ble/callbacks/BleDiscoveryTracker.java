/*
 * Scans over BLE through the Nordic scanner-compat library for devices advertising one service
 * UUID, and passes what it finds to a factory the caller supplies. start and stopScan both check
 * scanningState first, so a second start while scanning does nothing, and so does a stop while
 * idle. Observers can also collect the flow to follow whether a scan is running. The same
 * ScanCallbacks instance goes to both startScan and stopScan, and it is built holding a reference
 * back to this tracker.
 */
package app.ble.callbacks;

public final class BleDiscoveryTracker {

    public final app.logging.BreadcrumbLogger logger;
    public final no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat scanner;
    public final java.util.List scanFilters;
    public final no.nordicsemi.android.support.v18.scanner.ScanSettings scanSettings;
    public final app.ble.callbacks.ScanCallbacks scanCallback;
    public final java.util.ArrayList devices;
    public final kotlinx.coroutines.flow.MutableStateFlow scanningState;
    public kotlin.jvm.functions.Function1 discoveryFactory;

    public BleDiscoveryTracker() {
        this.logger = new app.logging.BreadcrumbLogger("TrackerDiscoveryBle");

        android.os.ParcelUuid services = android.os.ParcelUuid.fromString("ca280069-5470-4e34-94dd-caf160200b29");
        this.scanner = no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat.getScanner();
        // A report delay of 0 asks for each result as it arrives instead of in batches, and
        // setLegacy(false) lets extended advertisements through as well as legacy ones.
        this.scanSettings = new no.nordicsemi.android.support.v18.scanner.ScanSettings.Builder().setScanMode(2).setCallbackType(1).setReportDelay(0L).setMatchMode(1).setNumOfMatches(3).setLegacy(false).setPhy(255).setUseHardwareFilteringIfSupported(true).setUseHardwareBatchingIfSupported(false).setUseHardwareCallbackTypesIfSupported(true).setMatchOptions(10000L, 10000L).build();
        final no.nordicsemi.android.support.v18.scanner.ScanFilter scanFilter = new no.nordicsemi.android.support.v18.scanner.ScanFilter.Builder().setServiceUuid(services).build();
        // A no-op default lets the factory be invoked before start or after stopScan without a
        // null check.
        this.discoveryFactory = device -> kotlin.Unit.INSTANCE;
        this.scanFilters = kotlin.collections.CollectionsKt.listOf(scanFilter);
        this.scanCallback = new app.ble.callbacks.ScanCallbacks(0, this);
        this.devices = new java.util.ArrayList();
        this.scanningState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
    }

    public final kotlinx.coroutines.flow.MutableStateFlow getScanningState() {
        return this.scanningState;
    }

    /**
     * Starts scanning unless a scan is running; each tracker found is handed to the factory.
     */
    public final void start(kotlin.jvm.functions.Function1 factory) {
        final kotlinx.coroutines.flow.MutableStateFlow state = this.scanningState;
        if (((Boolean) state.getValue()).booleanValue()) {
            return;
        }
        // The factory is replaced before startScan so the earliest results already reach the new
        // one; on the early return above, the previous factory stays in place.
        this.discoveryFactory = factory;
        this.scanner.startScan(this.scanFilters, this.scanSettings, this.scanCallback);
        state.setValue(Boolean.TRUE);
    }

    public final void stopScan() {
        final kotlinx.coroutines.flow.MutableStateFlow state = this.scanningState;
        if (!((Boolean) state.getValue()).booleanValue()) {
            this.logger.getClass();
            return;
        }
        // Reset before stopping, so a result delivered during or after stopScan goes to the no-op
        // and not to the last caller's factory.
        this.discoveryFactory = device -> kotlin.Unit.INSTANCE;
        this.logger.getClass();
        // Stopping needs the very callback object that was passed to startScan.
        this.scanner.stopScan(this.scanCallback);

        Boolean value = Boolean.FALSE;
        state.getClass();
        state.setValue(value);
    }
}
