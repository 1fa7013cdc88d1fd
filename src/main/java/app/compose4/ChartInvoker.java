/*
 * Composable callback that draws one of two views for the stored Badge, using the Composer given
 * as the first argument: kind 0 renders ComposeSectionsKt.Badge and any other kind renders
 * UiComponentsKt.TitleSubtitle.
 */
package app.compose4;

import app.achievements.ui.UiComponentsKt;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.helpers.ComposeSectionsKt;
import app.workout.state.Badge;
import core.Unit;
import functions.Function2;

public final class ChartInvoker implements Function2 {
    public final int kind;
    public final Badge badge;

    public ChartInvoker(Badge badge, int i, int kind) {
        this.kind = kind;
        this.badge = badge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 gets its own branch, so kind 1 or any other value, such as 7, falls to
        // TitleSubtitle. Both branches pass ComposerUtils.updateChangedFlags(1), not the incoming
        // integer.
        switch (i) {
            case 0:
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                ComposeSectionsKt.Badge(this.badge, composer, changedFlags);
                break;
            default:
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                UiComponentsKt.TitleSubtitle(this.badge, composer, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
