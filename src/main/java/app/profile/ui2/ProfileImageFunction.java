/*
 * Two composable callbacks share this class, and the constructor used decides the kind. Kind 0
 * hands the whole profile content to ProfileScreens.ProfileContent. Kind 1 draws a tappable
 * profile image: it collects the avatar and gender state of the view model, remembers a click
 * handler built from onClick, and passes a tinted clickable modifier and an AvatarViewState to
 * ProfileMapper.ProfileImage.
 */
package app.profile.ui2;

import android.net.Uri;

import app.avatar.AvatarViewState;

import app.runtime.BadgeAdapter2;
import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ComposerUtils;

import app.ui.onboarding.OnboardingScreensKt;

import app.util.lambda.ActionInvoker;

import app.util2.ProfileMapper;

import app.workout2.Gender2;

import core.Unit;

import graphics.TintFilter;

import modifier.Modifier;
import modifier.ModifierCompanion;

import functions.Function0;
import functions.Function2;

public final class ProfileImageFunction implements Function2 {
    public final int kind;
    public final ProfileViewModel viewModel;
    public final Function0 onClick;

    /**
     * The two-argument constructor selects kind 1, the image path.
     */
    public ProfileImageFunction(ProfileViewModel profileViewModel, Function0 function0) {
        kind = 1;
        viewModel = profileViewModel;
        onClick = function0;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are always computed from the constant 7, and the Integer argument is
                // only cast.
                int changedFlags = ComposerUtils.updateChangedFlags(7);
                ProfileScreens.ProfileContent(viewModel, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2. For 3 it is called with 1 and true, and for 2 with 0 and false. When it
                // refuses, the group is skipped.
                if (composer2.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ProfileViewModel profileViewModel = viewModel;
                    BadgeAdapter2 badgeAdapter2CollectAsState = ComposerUtils.collectAsState(profileViewModel.avatarState, composer2, 0);
                    BadgeAdapter2 badgeAdapter2CollectAsState2 = ComposerUtils.collectAsState(profileViewModel.genderState, composer2, 0);
                    Modifier modifierWithTint = OnboardingScreensKt.withTint(ModifierCompanion.INSTANCE, TintFilter.INSTANCE);
                    Function0 function0 = onClick;
                    boolean zChanged = composer2.changed(function0);
                    Object objRememberedValue = composer2.rememberedValue();
                    // A new ActionInvoker is built only when onClick has changed or nothing is
                    // remembered yet, so the same handler object is reused while onClick stays the
                    // same.
                    if (zChanged || objRememberedValue == ComposerConstants.EMPTY) {
                        objRememberedValue = new ActionInvoker(2, function0);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Uri value;
                    // A null avatar Uri becomes a null image string instead of calling toString on
                    // null, so an unset avatar still yields an AvatarViewState.
                    ProfileMapper.ProfileImage(androidx.compose.foundation.a_2.g(modifierWithTint, false, null, (Function0) objRememberedValue, 15), new AvatarViewState((value = (Uri) badgeAdapter2CollectAsState.getValue()) != null ? value.toString() : null, (Gender2) badgeAdapter2CollectAsState2.getValue()), 0.0f, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The three-argument constructor selects kind 0 and does not store its int.
     */
    public ProfileImageFunction(ProfileViewModel profileViewModel, Function0 function0, int i) {
        kind = 0;
        viewModel = profileViewModel;
        onClick = function0;
    }
}
