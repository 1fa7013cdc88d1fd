/*
 * Function2 callback that draws one of four tracker or connection UI pieces with a Composer,
 * chosen by kind, and passes along the two stored flags visible and active.
 */
package app.compose.lambda2;

import core.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.util2.UiUtilsKt;

import app.util.AppHelpers;

import functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final boolean visible;
    public final boolean active;

    /**
     * The first int argument is not stored; kind alone picks the branch in invoke.
     */
    public ActionLambda(int unused, int kind, boolean visible, boolean active) {
        this.kind = kind;
        this.visible = visible;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Kinds 0 to 2 pass updateFlags(7), while the default kind passes updateFlags(1).
                flags = ComposerUtils.updateFlags(7);
                UiUtilsKt.TrackerStatusRow(this.visible, this.active, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                flags = ComposerUtils.updateFlags(7);
                UiUtilsKt.TrackerCoreIndicator(this.visible, this.active, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                flags = ComposerUtils.updateFlags(7);
                UiUtilsKt.TrackerIcon(this.visible, this.active, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 3:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Draw the indicators unless the composer lets this group be skipped
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This direct call passes 0 as its flags, unlike the other kinds, which
                    // compute them.
                    AppHelpers.ConnectionIndicators(this.visible, this.active, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                flags = ComposerUtils.updateFlags(1);
                AppHelpers.ConnectionIndicators(this.visible, this.active, (Composer) obj, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut that always builds kind 3, the only branch that checks the composer before drawing.
     */
    public ActionLambda(boolean visible, boolean active) {
        this.kind = 3;
        this.visible = visible;
        this.active = active;
    }
}
