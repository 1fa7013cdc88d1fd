/*
 * Runs one action on a ChallengeHost, chosen by index: 0 clears the host's selection and any other
 * value reloads it. The result is always Unit.
 */
package app.challenge3;

import ax.Unit;
import qx.Function0;

public final class ChallengeReloadAction implements Function0 {
    public final int index;
    public final ChallengeHost host;

    public ChallengeReloadAction(ChallengeHost object, int n) {
        this.index = n;
        this.host = object;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                host.clearSelection();
                break;
            default:
                host.reload();
        }
        return Unit.INSTANCE;
    }
}
