package app.onboarding.viewmodel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

import app.ui.helpers.ComposeHelpers;

/**
 * Composable content callback: kind 0 draws the gender section, and every other kind draws the
 * general state content.
 */
public final class ProfileStateAction implements Function2 {
    public final int kind;
    public final OnboardingViewModel viewModel;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ComposeHelpers.genderSection(this.viewModel, composer, changed);
                break;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ComposeHelpers.stateContent(this.viewModel, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The middle int argument is ignored. Only the third argument picks the content.
     */
    public ProfileStateAction(OnboardingViewModel onboardingViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = onboardingViewModel;
    }
}
