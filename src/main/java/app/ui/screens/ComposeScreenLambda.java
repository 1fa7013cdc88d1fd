/*
 * Callback that renders one small piece of text or an icon from a single int, with kind choosing
 * among eighteen branches. Most kinds pass the int straight to another function, while the last
 * branch uses it as a count inside the R.string.title_filter string. Some branches delegate to
 * named composables with fixed flags; others draw text or an icon inline, guarded by the composer
 * check on changedArg.
 */
package app.ui.screens;

import ax.b0_2;
import app.util.AppHelpers;
import app.profile4.ProfileTheme;
import app.ui.onboarding.OnboardingComponents;
import app.ui.tracker.TrackerScreenKt;
import app.trackers.ui.TrackerScreens;
import app.ui.helpers.SessionComposables;
import app.theme5.ThemeColors;
import a00.BuilderUtil;
import app.runtime.t_2;
import com.cynenix.android.R;
import androidx.compose.ui.text.font.FontWeight;
import app.compose3.ProfileComposables;
import o1.q;
import u0.e8_2;
import u0.k1_2;
import u0.m1_2;
import unnamed.ComposeScreenHost;
import z2.n0_2;

public final class ComposeScreenLambda implements qx.n_2 {
    public final int $kind;
    /**
     * $titleRes is the only data held; in the default branch it is read as a count and compared
     * against zero.
     */
    public final int $titleRes;

    public ComposeScreenLambda(int titleRes, int kind) {
        this.$kind = kind;
        this.$titleRes = titleRes;
    }

    /**
     * Behaves like the two-argument constructor; changed is accepted but not stored, and every
     * delegating branch computes its flags from a constant.
     */
    public ComposeScreenLambda(int titleRes, int changed, int kind) {
        this.$kind = kind;
        this.$titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            // Delegating kinds (0, 1, 2, 6, 7 and 12 to 16) unbox changedArg without using it and
            // pass flags derived from 1.
            case 0:
                ((Integer) changedArg).intValue();
                int updateChangedFlags = c1.b_2.D(1);
                t_2 composer = (t_2) composerArg;
                AppHelpers.StatusIcon(this.$titleRes, composer, updateChangedFlags);
                return b0_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = c1.b_2.D(1);
                t_2 composer2 = (t_2) composerArg;
                a.a_2.e(this.$titleRes, composer2, updateChangedFlags2);
                return b0_2.a;
            case 2:
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = c1.b_2.D(1);
                t_2 composer3 = (t_2) composerArg;
                ProfileComposables.EmptyPlaceholder(this.$titleRes, composer3, updateChangedFlags3);
                return b0_2.a;
            // Kind 3 draws the same placeholder as kind 2, but only when the T check passes, and
            // passes 0 instead of derived flags; otherwise W runs.
            case 3:
                t_2 composer4 = (t_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The check receives the low bit of changedArg and whether its low two bits differ
                // from 2; for example, 3 gives 1 and true, while 2 gives 0 and false.
                if (composer4.T(1 & intValue, (intValue & 3) != 2)) {
                    ProfileComposables.EmptyPlaceholder(this.$titleRes, composer4, 0);
                } else {
                    composer4.W();
                }
                return b0_2.a;
            // Kind 4 draws text styled with the values 16 and 24 through O, FontWeight.x and the
            // profile font family.
            case 4:
                t_2 composer5 = (t_2) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer5.T(1 & intValue2, (intValue2 & 3) != 2)) {
                    String stringResource = s5.n_2.r(this.$titleRes, composer5);
                    d3.m_2 profileFontFamily = ProfileTheme.profileFontFamily(composer5);
                    FontWeight fontWeight = FontWeight.x;
                    e8_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new n0_2(0L, a.a_2.O(16), fontWeight, profileFontFamily, 0L, 0, a.a_2.O(24), 16646105), composer5, 0, 0, 65534);
                } else {
                    composer5.W();
                }
                return b0_2.a;
            case 5:
                t_2 composer6 = (t_2) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer6.T(1 & intValue3, (intValue3 & 3) != 2)) {
                    String stringResource2 = s5.n_2.r(this.$titleRes, composer6);
                    d3.m_2 profileFontFamily2 = ProfileTheme.profileFontFamily(composer6);
                    FontWeight fontWeight2 = FontWeight.w;
                    n0_2 textStyle = new n0_2(0L, a.a_2.O(14), fontWeight2, profileFontFamily2, 0L, 0, a.a_2.O(22), 16646105);
                    // The style is copied through n0_2.a with a further value of 18, so the text
                    // drawn differs from the style built on the line above.
                    e8_2.b(stringResource2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, n0_2.a(textStyle, 0L, 0L, null, null, null, 0L, null, a.a_2.O(18), null, 16646143), composer6, 0, 0, 65534);
                } else {
                    composer6.W();
                }
                return b0_2.a;
            case 6:
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = c1.b_2.D(1);
                t_2 composer7 = (t_2) composerArg;
                TrackerScreens.Title(this.$titleRes, composer7, updateChangedFlags4);
                return b0_2.a;
            case 7:
                ((Integer) changedArg).intValue();
                int updateChangedFlags5 = c1.b_2.D(1);
                t_2 composer8 = (t_2) composerArg;
                TrackerScreens.Description(this.$titleRes, composer8, updateChangedFlags5);
                return b0_2.a;
            // Kind 8 is the only kind that derives its flags from 7 rather than from 1.
            case 8:
                ((Integer) changedArg).intValue();
                int updateChangedFlags6 = c1.b_2.D(7);
                t_2 composer9 = (t_2) composerArg;
                ComposeScreenHost.render(this.$titleRes, composer9, updateChangedFlags6);
                return b0_2.a;
            // Kind 9 passes the result of y8.i_2.q on the int to IconBadge, together with a w1.m_2
            // built from a value read through composer j and the number 5.
            case 9:
                t_2 composer10 = (t_2) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer10.T(1 & intValue4, (intValue4 & 3) != 2)) {
                    b2.b_2 loadIcon = y8.i_2.q(this.$titleRes, composer10, 0);
                    OnboardingComponents.IconBadge(loadIcon, null, null, null, null, 0.0f, new w1.m_2(((k1_2) composer10.j(m1_2.a)).f(), 5), composer10, 48, 60);
                } else {
                    composer10.W();
                }
                return b0_2.a;
            case 10:
                t_2 composer11 = (t_2) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer11.T(1 & intValue5, (intValue5 & 3) != 2)) {
                    e8_2.b(s5.n_2.r(this.$titleRes, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    composer11.W();
                }
                return b0_2.a;
            // Kind 11 matches kind 10, except that the third argument is a value read through
            // composer j instead of 0L and the last mask is 131066 rather than 131070.
            case 11:
                t_2 composer12 = (t_2) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer12.T(1 & intValue6, (intValue6 & 3) != 2)) {
                    e8_2.b(s5.n_2.r(this.$titleRes, composer12), null, ((k1_2) composer12.j(m1_2.a)).f(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131066);
                } else {
                    composer12.W();
                }
                return b0_2.a;
            case 12:
                ((Integer) changedArg).intValue();
                int updateChangedFlags7 = c1.b_2.D(1);
                t_2 composer13 = (t_2) composerArg;
                SessionComposables.SessionIndicator(this.$titleRes, composer13, updateChangedFlags7);
                return b0_2.a;
            // Kinds 12 to 16 forward the int to SessionIndicator, to showCountBadge and to three
            // OnboardingComponents texts.
            case 13:
                ((Integer) changedArg).intValue();
                int updateChangedFlags8 = c1.b_2.D(1);
                t_2 composer14 = (t_2) composerArg;
                TrackerScreenKt.showCountBadge(this.$titleRes, composer14, updateChangedFlags8);
                return b0_2.a;
            case 14:
                ((Integer) changedArg).intValue();
                int updateChangedFlags9 = c1.b_2.D(1);
                t_2 composer15 = (t_2) composerArg;
                OnboardingComponents.ScreenTitle(this.$titleRes, composer15, updateChangedFlags9);
                return b0_2.a;
            case 15:
                ((Integer) changedArg).intValue();
                int updateChangedFlags10 = c1.b_2.D(1);
                t_2 composer16 = (t_2) composerArg;
                OnboardingComponents.ScreenNote(this.$titleRes, composer16, updateChangedFlags10);
                return b0_2.a;
            case 16:
                ((Integer) changedArg).intValue();
                int updateChangedFlags11 = c1.b_2.D(1);
                t_2 composer17 = (t_2) composerArg;
                OnboardingComponents.ScreenSubtitle(this.$titleRes, composer17, updateChangedFlags11);
                return b0_2.a;
            // The default branch covers kind 17 and any other value.
            default:
                t_2 composer18 = (t_2) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (composer18.T(1 & intValue7, (intValue7 & 3) != 2)) {
                    q modifier = androidx.compose.foundation.layout.a_2.p(o1.n_2.a, 0.0f, 0.0f, 0.0f, 4, 7);
                    int count = this.$titleRes;
                    // A positive count is passed with "(" and ")" to wrapWith to form the format
                    // argument; zero or a negative count passes an empty string instead.
                    String stringResourceArgs = s5.n_2.s(R.string.title_filter, new Object[]{count > 0 ? BuilderUtil.wrapWith(count, "(", ")") : ""}, composer18);
                    // Drawn in ThemeColors.white with the same 16 and 24 values and FontWeight.x
                    // as kind 4.
                    e8_2.b(stringResourceArgs, modifier, ThemeColors.white, a.a_2.O(16), null, null, 0L, new k3.k(3), a.a_2.O(24), 0, false, 0, 0, null, new n0_2(0L, a.a_2.O(16), FontWeight.x, ProfileTheme.profileFontFamily(composer18), 0L, 0, a.a_2.O(24), 16646105), composer18, 3120, 6, 63984);
                } else {
                    composer18.W();
                }
                return b0_2.a;
        }
    }
}
