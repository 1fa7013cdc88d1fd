/*
 * Defers a call to one of two composables until a Composer is supplied: kind 0 renders
 * ProgramScreenKt.ProgramDayDetails for a Subsection with its content, kind 1 renders
 * DateUtils.DatePicker for a label and a LocalDate. Both share the four booleans, the Function1
 * callback and the changed int, while first and second hold kind-specific objects cast back in
 * invoke.
 */
package app.compose5;

import ax.Unit;

import app.program.Subsection;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.onboarding.DateUtils;

import java.time.LocalDate;

import qx.ContentFunction;

import qx.Function1;

import qx.Function2;

public final class DateFunction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean expanded;
    public final boolean selected;
    public final boolean completed;
    public final boolean locked;
    public final Function1 onSelect;
    /**
     * For kind 0 this is merged into the flags passed on; for kind 1 the flags are fixed and this
     * value goes through as DatePicker's trailing argument.
     */
    public final int changed;

    public DateFunction(Subsection subsection, boolean z, boolean z2, boolean z3, boolean z4, ContentFunction content, Function1 function1, int i) {
        this.kind = 0;
        this.first = subsection;
        this.expanded = z;
        this.selected = z2;
        this.completed = z3;
        this.locked = z4;
        this.second = content;
        this.onSelect = function1;
        this.changed = i;
    }

    /**
     * Field order differs from parameter order here: the string goes to first and the date to
     * second, after the two leading booleans.
     */
    public DateFunction(boolean z, boolean z2, String str, boolean z3, boolean z4, LocalDate localDate, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.expanded = z;
        this.selected = z2;
        this.first = str;
        this.completed = z3;
        this.locked = z4;
        this.second = localDate;
        this.onSelect = function1;
        this.changed = i2;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        int right;
        switch (this.kind) {
            case 0:
                Subsection subsection = (Subsection) this.first;
                ContentFunction content = (ContentFunction) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored mask with bit 1 set is updated before being handed to
                // ProgramDayDetails.
                right = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProgramScreenKt.ProgramDayDetails(subsection, this.expanded, this.selected, this.completed, this.locked, content, this.onSelect, composer, right);
                break;
            default:
                String str = (String) this.first;
                LocalDate localDate = (LocalDate) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                right = ComposerUtils.updateChangedFlags(1);
                DateUtils.DatePicker(this.expanded, this.selected, str, this.completed, this.locked, localDate, this.onSelect, composer2, right, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
