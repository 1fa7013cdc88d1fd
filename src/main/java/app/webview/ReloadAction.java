/*
 * Wraps a WebViewModel in a no-argument callback that calls runOnMain(null) on its navigation
 * manager and returns Unit.INSTANCE.
 */
package app.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    // Selects which action this callback performs.
    public final int variant;
    public final WebViewModel owner;

    public ReloadAction(WebViewModel webViewModel, int variant) {
        this.variant = variant;
        this.owner = webViewModel;
    }

    /**
     * Variant 0 and every other value take the same action.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.owner.getNavigationManager().runOnMain(null);
                return Unit.INSTANCE;
            default:
                this.owner.getNavigationManager().runOnMain(null);
                return Unit.INSTANCE;
        }
    }
}
