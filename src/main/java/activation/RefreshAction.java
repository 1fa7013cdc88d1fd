/*
 * No-argument callback bound to a ThemeSource: mode 0 clears its message state to null, and any
 * other mode shares the source's code text using its context.
 */
package activation;

import kotlin.jvm.functions.Function0;

import util.IntentUtil;

import kotlin.Unit;

public final class RefreshAction implements Function0 {
    public final ThemeSource owner;
    public final int mode;

    public RefreshAction(ThemeSource owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object invoke() {
        switch (mode) {
            case 0:
                owner.messageState.setValue(null);
                break;
            default: {
                ThemeSource source = owner;
                IntentUtil.INSTANCE.shareText(source.context, source.code);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
