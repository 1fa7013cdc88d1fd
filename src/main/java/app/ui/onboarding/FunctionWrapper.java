/*
 * A composable callback that serves two different screens, chosen by mode. Each constructor fixes
 * the mode: the String/FormValue constructor sets 0 for FormStep, and the ProgramDetailScreenState
 * constructor sets 1 for ProgramWeekCard. The shared Object-typed fields hold different types in
 * each mode. invoke casts them back according to mode and forwards them, with the composer, to
 * OnboardingScreensKt.FormStep or ProgramScreenKt.ProgramWeekCard.
 */
package app.ui.onboarding;

import lang.Function;
import lang.KeyedEntry;
import lang.Unit;

import app.compose5.ProgramDetailScreenState;
import app.compose5.ProgramScreenKt;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import java.io.Serializable;

import text.FormValue;

public final class FunctionWrapper implements Function2 {
    public final int mode;
    /**
     * These generic fields are reused across modes. In mode 0, second is a FormValue and text is a
     * String. In mode 1, second is a Function3 and text is a Function0.
     */
    public final Object first;
    public final Object second;
    public final Serializable label;
    public final boolean flag1;
    public final boolean flag2;
    public final Object text;
    public final Object boxed;
    public final Function next;
    public final Function0 content;
    public final Function1 action;
    /**
     * In mode 0, count feeds the changed flags. In mode 1, count is passed to ProgramWeekCard as
     * an ordinary argument.
     */
    public final int count;
    public final int flags;

    public FunctionWrapper(String first, FormValue second, String label,
                           boolean flag1, boolean flag2, String text, Integer boxed,
                           Function2 next, Function0 content, Function1 action,
                           int count, int flags) {
        // Mode is set only here and in the other constructor, so the casts in invoke always match
        // the types stored.
        mode = 0; // FormStep
        this.first = first;
        this.second = second;
        this.label = label;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.text = text;
        this.boxed = boxed;
        this.next = next;
        this.content = content;
        this.action = action;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Arguments are not stored under matching names: the Function3 goes into second, the
     * boxed-position Function0 into boxed, and the Function1 into next.
     */
    public FunctionWrapper(ProgramDetailScreenState first, int count, KeyedEntry label,
                           boolean flag1, boolean flag2, Function0 content, Function1 action,
                           Function0 text, Function3 second, Function0 boxed,
                           Function1 next, int flags) {
        mode = 1; // ProgramWeekCard
        this.first = first;
        this.count = count;
        this.label = label;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.content = content;
        this.action = action;
        this.text = text;
        this.second = second;
        this.boxed = boxed;
        this.next = next;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (mode) {
            case 0: {
                String first = (String) this.first;
                FormValue second = (FormValue) this.second;
                String label = (String) this.label;
                String text = (String) this.text;
                Integer boxed = (Integer) this.boxed;
                Function2 next = (Function2) this.next;
                Composer c0 = (Composer) value;
                int c = (Integer) changed;
                // For FormStep, the changed flags come from count with bit 0 set. For example,
                // count 6 gives updateChangedFlags(7). flags is then passed separately as the last
                // argument.
                int newChanged = ComposerUtils.updateChangedFlags(count | 1);
                OnboardingScreensKt.FormStep(first, second, label, flag1, flag2, text, boxed, next,
                        content, action, c0, newChanged, flags);
                break;
            }
            case 1: {
                ProgramDetailScreenState first = (ProgramDetailScreenState) this.first;
                KeyedEntry label = (KeyedEntry) this.label;
                Function0 text = (Function0) this.text;
                Function3 second = (Function3) this.second;
                Function0 boxed = (Function0) this.boxed;
                Function1 next = (Function1) this.next;
                Composer c0 = (Composer) value;
                int c = (Integer) changed;
                // For ProgramWeekCard the roles swap: the changed flags come from flags with bit 0
                // set, and count is passed as an ordinary argument.
                int newChanged = ComposerUtils.updateChangedFlags(flags | 1);
                ProgramScreenKt.ProgramWeekCard(first, count, label, flag1, flag2, content, action,
                        text, second, boxed, next, c0, newChanged);
                break;
            }
        }
        // A mode other than 0 or 1 would render nothing, but neither constructor sets one.
        return Unit.INSTANCE;
    }
}
