/*
 * A Compose restart callback that re-invokes one of two permission composables from
 * YourPairedRegistrationWorkflow with a stored NotificationPermissionViewModel. Kind 0 runs
 * PermissionScaffold and any other value runs PermissionContent. Both set bit 0 on the stored
 * flags before updateChangedFlags; for example, flags 4 becomes 5.
 */
package app.permissions;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.workflow.YourPairedRegistrationWorkflow;

import kotlin.jvm.functions.Function2;

public final class IconModeUpdater implements Function2 {
    public final int flags;
    public final int kind;

    public final NotificationPermissionViewModel owner;

    /**
     * Watch the argument order: i becomes flags and i2 becomes kind.
     */
    public IconModeUpdater(NotificationPermissionViewModel owner, int i, int i2) {
        this.kind = i2;
        this.owner = owner;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind1 = this.kind;
        // The Integer argument is only null-checked by getClass; its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind1) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                YourPairedRegistrationWorkflow.PermissionScaffold(this.owner, composer, changedFlags);
                break;
            default:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                YourPairedRegistrationWorkflow.PermissionContent(this.owner, composer, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
