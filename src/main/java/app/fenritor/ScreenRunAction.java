/*
 * No-argument callback that forwards one of two events to a host.
 */
package app.fenritor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScreenRunAction implements Function0 {
    public final int kind;
    public final ScreenHost host;

    public ScreenRunAction(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.host = screenHost;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls onBack, and every other kind, such as 1, calls onRefresh.
        switch (kind) {
            case 0:
                this.host.onBack();
                break;
            default:
                this.host.onRefresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
