/*
 * One two-argument callback class that uses its kind field to forward a held a_2 action through
 * one of fourteen branches, each casting the first argument to t_2 and returning b0_2.a. Only
 * kinds 9 and 10 read the second argument as an Integer flag and gate their content on composer.T,
 * calling composer.W otherwise. Every other kind ignores that argument and passes c1.b_2.D(1) as
 * the final int.
 */
package app.onboarding2;

import ax.b0_2;

import app.runtime.t_2;

import app.util.lambda.ActionInvoker;

import app.console2.BleScannerBase;

import onboardingui.EdgeAdapter;

import app.ui.onboarding.OnboardingScreensKt;

import app.program.ui.ProgramComposablesKt;

import app.util2.ScreenComposableHost;

import widgets.SectionUiKt;

import app.welcome.WelcomeScreenKt;

import dismiss.Screen;

import pages.PageInfoAdapter;

import qx.a_2;

import qx.n_2;

import station.StationExtKt;

import u0.c2_2;

import collections.CollectionUtils;

import badges.BadgeType;

public final class OnboardingComposableLambda2 implements n_2 {
    public final int kind;
    public final a_2 action;

    /**
     * The first int is ignored and kind comes from the second, so (5, 3, f) gives kind 3, which
     * makes a ChooseOpponent call.
     */
    public OnboardingComposableLambda2(int i, int i2, a_2 function0) {
        this.kind = i2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        b0_2 unit = b0_2.a;
        a_2 function0 = this.action;
        // Any kind outside 0 to 12, negative ones included, falls to the default branch and calls
        // SecondaryBadge.
        switch (kind) {
            case 0:
                int i3 = c1.b_2.D(1);
                PageInfoAdapter.ActionButton(function0, (t_2) obj, i3);
                return unit;
            case 1:
                int i4 = c1.b_2.D(1);
                StationExtKt.StationAction(function0, (t_2) obj, i4);
                return unit;
            case 2:
                int i5 = c1.b_2.D(1);
                ScreenComposableHost.HostedScreen(function0, (t_2) obj, i5);
                return unit;
            case 3:
                int i6 = c1.b_2.D(1);
                BleScannerBase.ChooseOpponent(function0, (t_2) obj, i6);
                return unit;
            case 4:
                int intValue = c1.b_2.D(1);
                CollectionUtils.ActionView(function0, (t_2) obj, intValue);
                return unit;
            case 5:
                int intValue2 = c1.b_2.D(1);
                SectionUiKt.SeeAllButton(function0, (t_2) obj, intValue2);
                return unit;
            case 6:
                int intValue3 = c1.b_2.D(1);
                WelcomeScreenKt.SignInButton(function0, (t_2) obj, intValue3);
                return unit;
            case 7:
                int intValue4 = c1.b_2.D(1);
                Screen.PrimaryAction(function0, (t_2) obj, intValue4);
                return unit;
            case 8:
                int intValue5 = c1.b_2.D(1);
                Screen.SecondaryAction(function0, (t_2) obj, intValue5);
                return unit;
            case 9:
                t_2 composer = (t_2) obj;
                // obj2 is unboxed only here and in kind 10, so the other kinds accept any second
                // argument, even null.
                int intValue6 = ((Integer) obj2).intValue();
                // A flag of 2 gives 2 & 1 = 0 and makes (2 & 3) != 2 false; if composer.T then
                // returns false, composer.W runs and c2_2.b is not called.
                if (composer.T(intValue6 & 1, (intValue6 & 3) != 2)) {
                    boolean changed = composer.f(function0);
                    Object x = composer.Q();
                    // The ActionInvoker around function0 is rebuilt and stored through composer.n0
                    // only when composer.f reports a change or Q gave the c1.n_2.a marker;
                    // otherwise the held one is reused.
                    if (changed || x == c1.n_2.a) {
                        x = new ActionInvoker(28, function0);
                        composer.n0(x);
                    }
                    a_2 function02 = (a_2) x;
                    // The same 16 is passed as both float arguments to layout.a_2.m before
                    // withTint and layout.d_2.i are applied.
                    float f = 16;
                    c2_2.b(function02, androidx.compose.foundation.layout.d_2.i(OnboardingScreensKt.withTint(androidx.compose.foundation.layout.a_2.m(o1.n_2.a, f, f), h0.f_2.a(12)), 46, 0.0f, 2), false, null, null, null, null, null, ProgramComposablesKt.HERO_ACTION_DEFAULT, composer, 805306368, 508);
                } else {
                    composer.W();
                }
                return unit;
            case 10:
                t_2 composer2 = (t_2) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer2.T(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Kind 10 checks the flag first and passes 0 as the last int, while kind 11
                    // calls EdgeAction without that check and passes c1.b_2.D(1).
                    EdgeAdapter.EdgeAction(function0, composer2, 0);
                } else {
                    composer2.W();
                }
                return unit;
            case 11:
                int intValue8 = c1.b_2.D(1);
                EdgeAdapter.EdgeAction(function0, (t_2) obj, intValue8);
                return unit;
            case 12:
                int intValue9 = c1.b_2.D(1);
                BadgeType.PrimaryBadge(function0, (t_2) obj, intValue9);
                return unit;
            default:
                int intValue10 = c1.b_2.D(1);
                BadgeType.SecondaryBadge(function0, (t_2) obj, intValue10);
                return unit;
        }
    }

    /**
     * Here the single int is the kind.
     */
    public OnboardingComposableLambda2(int i, a_2 function0) {
        this.kind = i;
        this.action = function0;
    }
}
