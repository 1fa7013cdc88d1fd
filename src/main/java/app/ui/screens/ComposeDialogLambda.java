/*
 * Callback that hands a stored object and one boolean to one of four composables chosen by kind:
 * content body, volume options, setup steps or a step item. The stored changed value is forwarded
 * with its low bit set.
 */
package app.ui.screens;

import ax.b0_2;
import app.dimens.Dimensions;
import app.util.AppHelpers;
import app.braveren.LiveSettingsContent;
import app.braveren.LiveSettingsViewModel;
import app.ui.onboarding.OnboardingScreensKt;
import app.consoleui.ConsoleStatusUi;
import app.runtime.t_2;
import onboarding.OnboardingDashboardViewModel;

public final class ComposeDialogLambda implements qx.n_2 {
    public final int $kind;
    public final Object $pageState;
    public final int $p;
    public final boolean $panelVisible;

    /**
     * General constructor; kind must be 0, 1 or 2 for the stored object to be cast correctly,
     * since any other value reaches the Dimensions branch.
     */
    public ComposeDialogLambda(Object pageState, boolean panelVisible, int changed, int kind) {
        this.$kind = kind;
        this.$pageState = pageState;
        this.$panelVisible = panelVisible;
        this.$p = changed;
    }

    /**
     * Fixed to kind 3, whose branch casts $pageState to Dimensions, so with this constructor the
     * stored type always matches.
     */
    public ComposeDialogLambda(boolean panelVisible, Dimensions dimensions, int changed) {
        this.$kind = 3;
        this.$panelVisible = panelVisible;
        this.$pageState = dimensions;
        this.$p = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        switch (this.$kind) {
            case 0:
                LiveSettingsState liveSettingsState = (LiveSettingsState) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer = (t_2) composerArg;
                // Kinds 0 to 2 pass the object first and the boolean second.
                AppHelpers.ContentBody(liveSettingsState, this.$panelVisible, composer, updateChangedFlags);
                return b0_2.a;
            case 1:
                LiveSettingsViewModel liveSettingsViewModel = (LiveSettingsViewModel) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer2 = (t_2) composerArg;
                LiveSettingsContent.VolumeOptions(liveSettingsViewModel, this.$panelVisible, composer2, updateChangedFlags);
                return b0_2.a;
            case 2:
                OnboardingDashboardViewModel onboardingDashboardViewModel = (OnboardingDashboardViewModel) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer3 = (t_2) composerArg;
                OnboardingScreensKt.SetupSteps(onboardingDashboardViewModel, this.$panelVisible, composer3, updateChangedFlags);
                return b0_2.a;
            // Unlike the other kinds, StepItem takes the boolean before the object.
            default:
                Dimensions dimensions = (Dimensions) this.$pageState;
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(this.$p | 1);
                t_2 composer4 = (t_2) composerArg;
                ConsoleStatusUi.StepItem(this.$panelVisible, dimensions, composer4, updateChangedFlags);
                return b0_2.a;
        }
    }
}
