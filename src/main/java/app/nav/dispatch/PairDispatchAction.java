/*
 * Adapts a ChallengeDetails to a two-argument composable lambda: invoke casts its first argument
 * to Composer, draws one of two ProgressScreensKt screens for that challenge and returns
 * Unit.INSTANCE.
 */
package app.nav.dispatch;

import app.challenge2.ChallengeDetails;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class PairDispatchAction implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final ChallengeDetails owner;

    public PairDispatchAction(ChallengeDetails challengeDetails, int i, int variant) {
        this.variant = variant;
        this.owner = challengeDetails;
    }

    /**
     * Variant 0 draws AchievementLevels and any other value draws HowItWorks. Both get their flags
     * from c1.b_2.D(1) rather than from the changedFlags argument.
     */
    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = c1.b_2.D(1);
                ChallengeDetails challengeDetails = this.owner;
                ProgressScreensKt.AchievementLevels(challengeDetails, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = c1.b_2.D(1);
                ChallengeDetails challengeDetails2 = this.owner;
                ProgressScreensKt.HowItWorks(challengeDetails2, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
