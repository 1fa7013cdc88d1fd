/*
 * Replays one of five profile form field composables with a stored view model and change flags.
 * Kind 0 gives weight, 1 date of birth, 2 username, 3 gender, and any other value first name.
 */
package app.profile.ui2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import core.Unit;

import functions.Function2;

public final class RouteActionFunction implements Function2 {
    public final ProfileViewModel viewModel;
    public final int changed;
    public final int kind;

    /**
     * The arguments come in the order view model, change flags, kind, so the second int is the
     * kind and not the first.
     */
    public RouteActionFunction(ProfileViewModel profileViewModel, int i, int i2) {
        kind = i2;
        viewModel = profileViewModel;
        changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Each branch sets bit 0 of the stored flags before calling updateChangedFlags, so
                // a stored 4 arrives as 5.
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProfileScreens.WeightField(this.viewModel, composer, changedFlags);
                break;
            case 1:
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProfileScreens.DateOfBirthField(this.viewModel, composer, changedFlags2);
                break;
            case 2:
                int changedFlags3 = ComposerUtils.updateChangedFlags(changed | 1);
                ProfileScreens.UsernameField(viewModel, composer, changedFlags3);
                break;
            case 3:
                int changedFlags4 = ComposerUtils.updateChangedFlags(changed | 1);
                ProfileScreens.GenderField(viewModel, composer, changedFlags4);
                break;
            // Unknown kinds, such as 7, fall through to the first-name field instead of failing.
            default:
                int changedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProfileScreens.FirstNameField(this.viewModel, composer, changedFlags5);
                break;
        }
        return Unit.INSTANCE;
    }
}
