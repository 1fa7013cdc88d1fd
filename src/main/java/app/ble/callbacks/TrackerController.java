/*
 * Starts a tracker in RUN mode by treating the controller as a TrackerBleManager and logging the
 * request. It then reconnects unless the connection state blocks it.
 */
package app.ble.callbacks;

public interface TrackerController {
    static void startWithRunMode(app.ble.callbacks.TrackerController controller) {
        app.status.TrackerMode runMode = app.status.TrackerMode.RUN;
        // Any other implementation makes this cast throw ClassCastException.
        app.ble.callbacks.TrackerBleManager manager = (app.ble.callbacks.TrackerBleManager) controller;
        manager.getClass();
        manager.log(new StringBuilder().append("start with mode: ").append(runMode).toString());
        int ordinal = manager.connectionState.ordinal();
        // In these three states neither the mode nor the connection is touched.
        if (ordinal == 1 || ordinal == 4 || ordinal == 6) {
            return;
        }
        manager.mode = runMode;
        manager.reconnect();
    }
}
