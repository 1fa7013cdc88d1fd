/*
 * Captures every argument of one UiComponentsKt.SwitchRow call, including the label, current
 * value, two lists, selected index, selection callback, enabled flag and color, and replays them
 * against the Composer it is invoked with. Since all fields are final, each replay draws the same
 * row state; showing a different value takes a new instance.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import java.util.List;

import o1.Modifier;

import qx.Function1;
import qx.Function2;

public final class OptionsContent implements Function2 {
    public final long color;
    public final int changedBits;
    public final boolean enabled;
    public final int extraFlags;
    public final String label;
    public final List items;
    public final Modifier modifier;
    public final Function1 onSelected;
    public final List options;
    public final int selectedIndex;
    public final Object value;

    public OptionsContent(
        Modifier modifier,
        String str,
        Object obj,
        List list,
        List list2,
        int i,
        Function1 function1,
        boolean z,
        long j,
        int i2,
        int i3) {
        this.modifier = modifier;
        this.label = str;
        this.value = obj;
        this.items = list;
        this.options = list2;
        this.selectedIndex = i;
        this.onSelected = function1;
        this.enabled = z;
        this.color = j;
        this.changedBits = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits has bit 0 forced on before D, so 0 becomes 1 and 2 becomes 3; extraFlags is
        // passed raw as the final argument.
        int iD = c1.b_2.D(this.changedBits | 1);
        Modifier modifier = this.modifier;
        String str = this.label;
        Object obj3 = this.value;
        List list = this.items;
        List list2 = this.options;
        int i = this.selectedIndex;
        Function1 function1 = this.onSelected;
        boolean z = this.enabled;
        long j = this.color;
        int i2 = this.extraFlags;
        // Argument order matches the constructor order, with the Composer inserted before the two
        // flag values.
        UiComponentsKt.SwitchRow(
            modifier,
            str,
            obj3,
            list,
            list2,
            i,
            function1,
            z,
            j,
            composer,
            iD,
            i2);
        return Unit.INSTANCE;
    }
}
