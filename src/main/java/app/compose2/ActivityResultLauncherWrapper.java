/*
 * Hands each launch input to the launcher stored on the given BadgeType. The launcher is read at
 * call time, so one assigned after construction is still used.
 */
package app.compose2;

import kotlin.Unit;

/**
 * Launcher that forwards every launch to the launcher held by its BadgeType.
 */
public final class ActivityResultLauncherWrapper extends f.c_2 {
    public final BadgeType contract;

    public ActivityResultLauncherWrapper(BadgeType contract) {
        this.contract = contract;
    }

    @Override
    public final void a(Object input) {
        BadgeType holder = this.contract;
        f.h_2 launcher = holder.launcher;
        Unit launched;
        if (launcher != null) {
            launcher.a(input);
            launched = Unit.INSTANCE;
        } else {
            launched = null;
        }

        // launched stays null only when BadgeType held no launcher, so launching before one is set
        // throws IllegalStateException.
        if (launched == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
