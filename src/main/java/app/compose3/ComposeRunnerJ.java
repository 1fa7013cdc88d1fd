/*
 * Callback that redraws a RankInfoSection for the captured state and click handler. Kind 0 picks
 * the ProfileComposables version and any other kind the OnboardingScreensKt version. Both get the
 * same arguments, with flags derived from changed with bit 0 set.
 */
package app.compose3;

import ax.b0_2;

import app.runtime.t_2;

import app.ui.onboarding.OnboardingScreensKt;

import qx.a_2;
import qx.n_2;

public final class ComposeRunnerJ implements n_2 {
    public final RankInfoUiState state;
    public final a_2 onClick;
    public final int changed;
    public final int kind;

    public ComposeRunnerJ(RankInfoUiState state, a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        t_2 composer = (t_2) composerObj;
        ((Integer) flagsObj).intValue();
        switch (i) {
            case 0:
                int profileFlags = c1.b_2.D(this.changed | 1);
                ProfileComposables.RankInfoSection(this.state, this.onClick, composer, profileFlags);
                return b0_2.a;
            default:
                int onboardingFlags = c1.b_2.D(this.changed | 1);
                OnboardingScreensKt.RankInfoSection(this.state, this.onClick, composer, onboardingFlags);
                break;
        }
        return b0_2.a;
    }
}
