/*
 * Stores every argument for ScreenComposables.renderTitle so the call can be replayed later as a
 * two-argument composable function with a new Composer.
 */
package app.console.setup;

import androidx.compose.runtime.Composer;

import app.util2.ScreenComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HardwareSelectionWrapper implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changedArg passed in is ignored; the stored changed value, with its low bit set by
        // the OR with 1, feeds the flags, so 4 becomes 5 and 5 stays 5.
        int flags = c1.b_2.D(changed | 1);
        ScreenComposables.renderTitle(title, icon, selected, enabled, onClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
    public final int title;
    public final Integer icon;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    public HardwareSelectionWrapper(int title, Integer icon, boolean selected, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
