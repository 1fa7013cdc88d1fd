/*
 * Renders ProgramScreenKt.ProgramDayDetails for one Subsection with stored flags, content and
 * selection callback, skipping the work when the composer reports nothing to do.
 */
package app.compose5;

import ax.Unit;

import app.program.Subsection;

import app.runtime.Composer;

import qx.ContentFunction;

import qx.Function1;

import qx.Function2;

public final class ScreenFunction implements Function2 {
    public final boolean completed;
    public final boolean expanded;
    public final ContentFunction content;
    public final Function1 onSelect;
    public final boolean selected;
    public final Subsection subsection;

    public ScreenFunction(Subsection subsection, boolean z, boolean z2, boolean z3, ContentFunction content, Function1 function1) {
        this.subsection = subsection;
        this.expanded = z;
        this.selected = z2;
        this.completed = z3;
        this.content = content;
        this.onSelect = function1;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When shouldExecute fails, skipToGroupEnd keeps the previous output instead of
        // recomposing.
        if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
            Subsection subsection = this.subsection;
            boolean z = this.expanded;
            boolean z2 = this.selected;
            // selected is passed in two argument positions, the third and the fifth, and the mask
            // passed on is 0 whatever the incoming one was.
            ProgramScreenKt.ProgramDayDetails(subsection, z, z2, this.completed, z2, this.content, this.onSelect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
