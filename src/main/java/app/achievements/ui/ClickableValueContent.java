/*
 * Holds a value, a click callback and an enabled flag, and when invoked with a Composer passes all
 * three to UiComponentsKt.BottomSheetScrim, then returns Unit.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import qx.Function0;
import qx.Function2;

public final class ClickableValueContent implements Function2 {
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final long value;

    public ClickableValueContent(long j, Function0<Unit> function0, boolean z, int i) {
        this.value = j;
        this.onClick = function0;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        long j = this.value;
        Function0<Unit> function0 = this.onClick;
        // The flags are always c1.b_2.D(1); the caller's Integer argument is only unboxed, so
        // anything other than an Integer there throws.
        UiComponentsKt.BottomSheetScrim(j, function0, this.enabled, (Composer) obj, c1.b_2.D(1));
        return Unit.INSTANCE;
    }
}
