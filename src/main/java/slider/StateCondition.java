/*
 * Boolean checks over a RefreshHandler's content and error states, chosen by mode. Mode 0 is true
 * when neither is set, mode 1 when either is set (the negation of mode 0), mode 2 when an error is
 * set, and any other mode when content is set.
 */
package slider;

import kotlin.jvm.functions.Function0;

public final class StateCondition implements Function0 {
    public final int mode;
    public final RefreshHandler owner;

    public StateCondition(RefreshHandler player, int i) {
        this.mode = i;
        this.owner = player;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                RefreshHandler player = this.owner;
                return Boolean.valueOf(((ResolvedContent) player.content.getValue()) == null && ((Throwable) player.error.getValue()) == null);
            case 1:
                RefreshHandler player2 = this.owner;
                return Boolean.valueOf(((ResolvedContent) player2.content.getValue()) != null || ((Throwable) player2.error.getValue()) != null);
            case 2:
                return Boolean.valueOf(((Throwable) this.owner.error.getValue()) != null);
            default:
                return Boolean.valueOf(((ResolvedContent) this.owner.content.getValue()) != null);
        }
    }
}
