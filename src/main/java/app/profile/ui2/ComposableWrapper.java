/*
 * Binds every argument of ProfileScreens.TopBarWithButtons into an object that can be called later
 * with a Composer and an Integer. Each call replays the top bar with the stored title, icon,
 * visibility flags, callbacks and actions, and then returns Unit.
 */
package app.profile.ui2;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import core.Unit;

import composable.ComposableLambda;

import functions.Function0;
import functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int title;
    public final Integer icon;
    public final boolean showBack;
    public final boolean showAction;
    public final Function0 onBack;
    public final Function0 onAction;
    public final ComposableLambda actions;
    /**
     * These are the caller's change flags, and invoke sets bit 0 before passing them on. For
     * example, a stored 4 (0b100) goes into updateChangedFlags as 5 (0b101).
     */
    public final int changed;
    public final int defaults;

    public ComposableWrapper(int i, Integer num, boolean z, boolean z2, Function0 function0, Function0 function02, ComposableLambda componentData, int i2, int i3) {
        title = i;
        icon = num;
        showBack = z;
        showAction = z2;
        onBack = function0;
        onAction = function02;
        actions = componentData;
        changed = i2;
        defaults = i3;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast, so the flags come entirely from the stored changed
        // value.
        int changedFlags = ComposerUtils.updateChangedFlags(changed | 1);
        ProfileScreens.TopBarWithButtons(title, icon, showBack, showAction, onBack, onAction, actions, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
