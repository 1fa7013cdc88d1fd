/*
 * A no-argument callback that calls runOnMain(null) on the owning view model's navigationManager
 * and returns Unit. Both branches make the same call, so kind does not change the result.
 */
package app.permissions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PanelDismissAction implements Function0 {
    public final int kind;

    public final NotificationPermissionViewModel owner;

    /**
     * The int argument is stored as kind.
     */
    public PanelDismissAction(NotificationPermissionViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.navigationManager.runOnMain(null);
                break;
            default:
                this.owner.navigationManager.runOnMain(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
