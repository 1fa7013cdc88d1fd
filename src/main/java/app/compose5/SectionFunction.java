/*
 * Defers one of two composables that each take a Modifier and a click action: kind 0 draws
 * ProgramScreenKt.ProgramOverviewButton, any other kind draws UiComponentsKt.PathInfoBanner.
 */
package app.compose5;

import ax.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.achievements.ui.UiComponentsKt;

import o1.Modifier;

import qx.Function0;

import qx.Function2;

public final class SectionFunction implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;

    public SectionFunction(Modifier modifier, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.onClick = function0;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        int right;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored; each branch builds its flags from a fixed constant, 7 for
        // the button and 28081 for the banner.
        switch (this.kind) {
            case 0:
                right = ComposerUtils.updateChangedFlags(7);
                ProgramScreenKt.ProgramOverviewButton(this.modifier, this.onClick, composer, right);
                break;
            default:
                right = ComposerUtils.updateChangedFlags(28081);
                UiComponentsKt.PathInfoBanner(this.modifier, this.onClick, composer, right);
                break;
        }
        return Unit.INSTANCE;
    }
}
