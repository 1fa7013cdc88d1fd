/*
 * Adapts two composable views of an AchievementsViewModel to a two-argument function taking a
 * Composer: kind 0 draws the achievements tab, any other kind draws the filter bar.
 */
package app.achievements;

import ax.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.util.ViewUtils;

import qx.Function2;

public final class ToggleFunction implements Function2 {
    public final int kind;
    public final AchievementsViewModel owner;

    public ToggleFunction(AchievementsViewModel achievementsViewModel, int i, int i2) {
        this.kind = i2;
        this.owner = achievementsViewModel;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        int right;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed but not used; both branches pass fixed flags from
        // updateChangedFlags(1) instead of the caller's mask.
        switch (this.kind) {
            case 0:
                right = ComposerUtils.updateChangedFlags(1);
                ViewUtils.achievementsTab(this.owner, composer, right);
                break;
            default:
                right = ComposerUtils.updateChangedFlags(1);
                ViewUtils.filterBar(this.owner, composer, right);
                break;
        }
        return Unit.INSTANCE;
    }
}
