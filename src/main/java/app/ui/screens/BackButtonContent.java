/*
 * Draws the back control: an arrow when level is above 1, otherwise a rounded close icon, passing
 * the R.string.label_back string and a white or grey colour chosen by isAccent.
 */
package app.ui.screens;

import ax.b0_2;
import app.combo2.LiveSettingsComponents;
import app.theme5.ThemeColors;
import app.ui.onboarding.OnboardingScreensKt;
import app.runtime.t_2;
import com.cynenix.android.R;
import u0.g3_2;

public final class BackButtonContent implements qx.n_2 {
    public final boolean isAccent;
    public final int level;

    public BackButtonContent(int level, boolean isAccent) {
        this.level = level;
        this.isAccent = isAccent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Draws only when T returns true for the low bit of changedArg and for whether its low two
        // bits differ from 2; for example, changedArg 2 gives false as the second argument and W
        // runs instead.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            g3_2.b(this.level > 1 ? OnboardingScreensKt.getArrowBackIcon() : LiveSettingsComponents.getRoundedCloseIcon(), s5.n_2.r(R.string.label_back, composer), null, this.isAccent ? ThemeColors.white : ThemeColors.grey, composer, 0, 4);
        } else {
            composer.W();
        }
        return b0_2.a;
    }
}
