package app.ble.callbacks;

/**
 * Scans only for devices that advertise one fixed service UUID and publishes whether a scan is
 * running through a state flow that starts as false.
 */
public final class BleDiscoveryTracker {

    public final app.logging.BreadcrumbLogger logger;
    public final app.console2.BleScannerBase scanner;
    public final java.util.List scanFilters;
    public final app.console2.ScanConfig scanSettings;
    public final app.ble.callbacks.ScanCallbacks scanCallback;
    public final java.util.ArrayList devices;
    public final app.flow.MutableStateFlow scanningState;
    public app.functions.Function1 discoveryFactory;

    public BleDiscoveryTracker() {
        this.logger = new app.logging.BreadcrumbLogger("TrackerDiscoveryBle");

        android.os.ParcelUuid services = android.os.ParcelUuid.fromString("ca280069-5470-4e34-94dd-caf160200b29");
        this.scanner = app.console2.BleScannerBase.getInstance();
        // Report delay and the 10000 ms timeouts are passed unchanged to the scanner
        // configuration.
        this.scanSettings = new app.console2.ScanConfig(2, 1, 0L, 1, 3, false, 255, true, false, true, 10000L, 10000L, 0L, 0L);
        final app.console2.ScanFilterSpec scanFilter = new app.console2.ScanFilterSpec(null, null, services, null, null, null, null, -1, null, null);
        this.discoveryFactory = new unnamed.MiscCaseFunction(26);
        this.scanFilters = app.collections.CollectionUtils.listOf(scanFilter);
        this.scanCallback = new app.ble.callbacks.ScanCallbacks(0, this);
        this.devices = new java.util.ArrayList();
        this.scanningState = app.flow.FlowKt.createStateFlow(false);
    }

    public final app.flow.MutableStateFlow getScanningState() {
        return this.scanningState;
    }

    /**
     * Stopping while no scan is running does nothing. The factory is replaced before the scanner
     * stops, so late results use the stopped-state factory.
     */
    public final void stopScan() {
        final app.flow.MutableStateFlow state = this.scanningState;
        if (!((Boolean) state.getValue()).booleanValue()) {
            this.logger.getClass();
            return;
        }
        this.discoveryFactory = new unnamed.MiscCaseFunction(27);
        this.logger.getClass();
        this.scanner.stopScan(this.scanCallback);

        Boolean value = Boolean.FALSE;
        state.getClass();
        // Clearing the flag last means observers see false only after the scanner has been asked
        // to stop.
        state.updateState(null, value);
    }
}
