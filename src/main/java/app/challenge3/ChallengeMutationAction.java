/*
 * Takes a Composer and an Integer and renders host content. prefixB 0 calls ResultsContent, and
 * any other value calls ResultsSummary; the result is always Unit.
 */
package app.challenge3;

import ax.Unit;
import app.runtime.Composer;
import qx.Function2;

public final class ChallengeMutationAction implements Function2 {
    public final int prefixB;
    public final ChallengeHost host;

    public ChallengeMutationAction(ChallengeHost host, int prefixA, int prefixB) {
        this.prefixB = prefixB;
        this.host = host;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // The second argument must be a non-null Integer, because the cast and the getClass call
        // throw otherwise; its value is never read.
        Composer composer = (Composer) left;
        ((Integer) right).getClass();
        switch (prefixB) {
            case 0:
                ChallengeScreensKt.ResultsContent(host, composer, c1.b_2.D(1));
                break;
            default:
                ChallengeScreensKt.ResultsSummary(host, composer, c1.b_2.D(1));
        }
        return Unit.INSTANCE;
    }
}
