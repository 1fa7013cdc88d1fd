/*
 * No-argument callback that passes a fixed index to the host's select method, so a row's click
 * selects its own position.
 */
package app.fenritor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScreenHostAction implements Function0 {
    public final ScreenHost host;
    public final int index;

    public ScreenHostAction(ScreenHost screenHost, int index) {
        this.host = screenHost;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        host.select(index);
        return Unit.INSTANCE;
    }
}
