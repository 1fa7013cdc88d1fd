/*
 * Draws one of two onboarding composable sections for a view model as a two-argument callback:
 * kind 0 draws the gender section, and every other kind draws the state content.
 */
package app.onboarding.viewmodel;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

import app.ui.helpers.ComposeHelpers;

public final class ProfileStateAction implements Function2 {
    public final int kind;
    public final OnboardingViewModel viewModel;

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both arguments are cast, so a first argument that is not a Composer, or a null or
        // non-Integer second argument, throws before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Any kind other than 0 falls to the default branch and draws the state content.
        switch (kind) {
            case 0: {
                int changed = c1.b_2.D(1);
                ComposeHelpers.genderSection(this.viewModel, composer, changed);
                break;
            }
            default: {
                int changed = c1.b_2.D(1);
                ComposeHelpers.stateContent(this.viewModel, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * kind comes from the third argument; the view model and kind are fixed once set.
     */
    public ProfileStateAction(OnboardingViewModel onboardingViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = onboardingViewModel;
    }
}
