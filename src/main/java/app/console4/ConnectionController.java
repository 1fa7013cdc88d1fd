/*
 * Decides whether console connection work may proceed, based on granted permissions and Bluetooth
 * state, and reacts once both are satisfied. resolveBlocking shows the permission prompt first and
 * the enable-Bluetooth dialog second, and each dialog holds a DeferredAction that leads back to
 * onStateChanged. The prompt's action chains to the connect dialog when permissions are granted
 * but Bluetooth is still off, so the two dialogs appear in order.
 */
package app.console4;

import app.dialog.DialogState;
import app.injection.BluetoothStateManager;
import app.injection.PermissionChecker;
import app.permission.dialog.BluetoothPermissionDescription;
import app.permission.dialog.BootstrapHost;
import app.permission.dialog.PermissionDialogs;
import app.ble.callbacks.TrackerManager;
import app.remote3.RemoteClient;
import app.sync.ConsoleStatusChecker;

public final class ConnectionController implements BootstrapHost {

    public final BluetoothStateManager bluetoothState;

    public final DialogState connectAction;
    public final ConsoleStatusChecker consoleStatusChecker;

    public final PermissionChecker permissionChecker;

    /**
     * Optional hook run at the end of every onStateChanged call; while null, nothing extra runs.
     */
    public kotlin.jvm.functions.Function0 pendingCallback;

    public final DialogState promptAction;
    public final RemoteClient remoteClient;
    public final TrackerManager trackerManager;

    public ConnectionController(BluetoothStateManager bluetoothStateManager, PermissionChecker permissionChecker, RemoteClient remoteClient, TrackerManager trackerManager, ConsoleStatusChecker consoleStatusChecker) {
        this.bluetoothState = bluetoothStateManager;
        this.permissionChecker = permissionChecker;
        this.remoteClient = remoteClient;
        this.trackerManager = trackerManager;
        this.consoleStatusChecker = consoleStatusChecker;
        // Kind 0 calls onStateChanged directly; kind 1, used by the prompt, first re-checks
        // Bluetooth and may show this connect dialog instead.
        this.connectAction = new DialogState(new DeferredAction(this, 0));
        this.promptAction = new DialogState(new DeferredAction(this, 1));
    }

    /**
     * Returns true when the caller must stop, and false only when all permissions are granted and
     * Bluetooth is enabled. Permissions are checked first, so the Bluetooth dialog never shows
     * while permissions are missing.
     */
    public final boolean resolveBlocking() {
        if (!this.permissionChecker.hasAllPermissions()) {
            this.promptAction.show();
            return true;
        }
        if (this.bluetoothState.isEnabled()) {
            return false;
        }
        this.connectAction.show();
        return true;
    }

    public final void onStateChanged() {
        if (this.permissionChecker.hasAllPermissions() && this.bluetoothState.isEnabled()) {
            // Runs only when both conditions hold; the tracker start is then skipped if the status
            // checker reports that a console was connected before.
            this.remoteClient.shutdown();
            if (!this.consoleStatusChecker.wasConsoleConnected()) {
                this.trackerManager.startIfReady();
            }
        }
        kotlin.jvm.functions.Function0 appMediator = this.pendingCallback;
        if (appMediator != null) {
            appMediator.invoke();
        }
    }

    @Override
    public final DialogState getViewModel() {
        return this.connectAction;
    }

    @Override
    public final BluetoothPermissionDescription getDescription() {
        return PermissionDialogs.consolePermissionStrings;
    }

    @Override
    public final void onEnableRequested() {
        this.bluetoothState.requestEnable();
    }
}
