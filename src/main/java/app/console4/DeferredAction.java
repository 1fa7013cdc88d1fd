/*
 * Action held by ConnectionController's dialogs. Kind 0 reruns onStateChanged; any other kind
 * shows the connect dialog if permissions are now granted but Bluetooth is off, and otherwise
 * reruns onStateChanged.
 */
package app.console4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final ConnectionController owner;

    public DeferredAction(ConnectionController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.onStateChanged();
                return Unit.INSTANCE;
            default:
                ConnectionController owner = this.owner;
                // If permissions are still missing, onStateChanged runs anyway and then only
                // invokes pendingCallback.
                if (owner.permissionChecker.hasAllPermissions() && !owner.bluetoothState.isEnabled()) {
                    owner.connectAction.show();
                } else {
                    owner.onStateChanged();
                }
                return Unit.INSTANCE;
        }
    }
}
