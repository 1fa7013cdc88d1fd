/*
 * Draws one Tab per section of a ProgramDetailScreenState, marking the tab whose index equals
 * selectedIndex and wiring each tab's click to onSelect through a remembered IntCallback. The two
 * kinds emit the same tabs but differ in the IntCallback tag and in which TextFunction kind
 * renders the label: kind 0 pairs tag 2 with TextFunction kind 1, the other kind pairs tag 1 with
 * kind 0.
 */
package app.compose5;

import ax.Unit;

import app.feedback.IntCallback;

import app.runtime.Composer;

import app.runtime.ComposerConstants;

import app.program.Section;

import java.util.Iterator;

import k1.ComposableLambdaFactory;

import qx.Function0;

import qx.Function1;

import qx.Function2;

import u0.TabKt;

import u20.CollectionUtils;

public final class ListFunction implements Function2 {
    public final int kind;
    public final ProgramDetailScreenState screenState;
    public final int selectedIndex;
    public final Function1 onSelect;

    public ListFunction(ProgramDetailScreenState programDetailScreenState, int i, Function1 function1, int i2) {
        this.kind = i2;
        this.screenState = programDetailScreenState;
        this.selectedIndex = i;
        this.onSelect = function1;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Work is done only when the composer's shouldExecute check passes for the low
                // bits of the changed mask; otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    Iterator it = this.screenState.sections.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // The index is an int; if it wraps past Integer.MAX_VALUE it turns
                        // negative and iteration stops with an overflow error instead of producing
                        // a wrong index.
                        if (i < 0) {
                            CollectionUtils.throwOverflow();
                            throw null;
                        }
                        Section section = (Section) next;
                        int i3 = this.selectedIndex;
                        // Example: with three sections and selectedIndex 1, tabs 0 and 2 get false
                        // and tab 1 gets true; a selectedIndex outside 0 to 2 leaves every tab
                        // unselected.
                        boolean z = i3 == i;
                        Function1 function1 = this.onSelect;
                        boolean changed = composer.changed(function1) | composer.changed(i);
                        Object rememberedValue = composer.rememberedValue();
                        // The callback is rebuilt only when onSelect or the index changed, or
                        // nothing was remembered yet, so an unchanged tab keeps the same
                        // IntCallback instance across recompositions.
                        if (changed || rememberedValue == ComposerConstants.Empty) {
                            rememberedValue = new IntCallback(function1, i, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The label lambda receives the section, the selected index and this tab's
                        // index so TextFunction can style the selected tab differently.
                        TabKt.Tab(z, (Function0) rememberedValue, null, false, ComposableLambdaFactory.composableLambda(463252445, new TextFunction(section, i3, i, 1), composer), 0L, 0L, composer, 24576);
                        i = i2;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(1 & intValue2, (intValue2 & 3) != 2)) {
                    Iterator it2 = this.screenState.sections.iterator();
                    int i4 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int i5 = i4 + 1;
                        if (i4 < 0) {
                            CollectionUtils.throwOverflow();
                            throw null;
                        }
                        Section section2 = (Section) next2;
                        int i6 = this.selectedIndex;
                        boolean z2 = i6 == i4;
                        Function1 function12 = this.onSelect;
                        boolean changed2 = composer2.changed(function12) | composer2.changed(i4);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == ComposerConstants.Empty) {
                            rememberedValue2 = new IntCallback(function12, i4, 1);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        TabKt.Tab(z2, (Function0) rememberedValue2, null, false, ComposableLambdaFactory.composableLambda(1576130940, new TextFunction(section2, i6, i4, 0), composer2), 0L, 0L, composer2, 24576);
                        i4 = i5;
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
