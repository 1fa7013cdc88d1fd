/*
 * Performs one of two settings actions when invoked, treating the owner as an
 * HdmiSettingsViewModel. Type 0 navigates up through its navigator. Any other type records a new
 * exception with the message Test exception through BreadcrumbLogger.
 */
package app.settings;

import app.logging.BreadcrumbLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugAction implements Function0 {
    /**
     * Both branches cast this to HdmiSettingsViewModel, so any other DebugOwner throws
     * ClassCastException.
     */
    public final DebugOwner owner;
    public final int type;

    public DebugAction(DebugOwner debugOwner, int i) {
        this.type = i;
        this.owner = debugOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((HdmiSettingsViewModel) this.owner).navigator.navigateUp(null);
                break;
            default:
                kotlin.Lazy lazy = ((HdmiSettingsViewModel) this.owner).getNavigateToPrime;
                // Reading the lazy value makes it initialize on first use.
                BreadcrumbLogger logger = (BreadcrumbLogger) lazy.getValue();
                Exception exception = new Exception("Test exception");
                BreadcrumbLogger.recordException(exception);
                break;
        }
        return Unit.INSTANCE;
    }
}
