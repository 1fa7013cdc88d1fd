/*
 * Packs the arguments of one of two composables so they can be drawn later with a Composer: the
 * first constructor sets kind 0 and targets ProgramScreenKt.BadgeProgressCard, the second sets
 * kind 1 and targets UiComponentsKt.IconTextRow. The untyped first, second and third fields and
 * the three ints change meaning with kind and are cast back in invoke.
 */
package app.compose5;

import ax.Unit;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.achievements.ui.UiComponentsKt;

import qx.Function0;

import qx.Function2;

import qx.Function3;

public final class ChoiceFunction implements Function2 {
    public final int kind;
    /**
     * Hold three strings for kind 0; for kind 1, two Integers and a Function3 in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 action;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;

    public ChoiceFunction(int i, int i2, int i3, String str, String str2, String str3, Function0 function0, int i4) {
        // kind is fixed by which constructor runs, never taken from an argument.
        this.kind = 0;
        this.firstInt = i;
        this.secondInt = i2;
        this.thirdInt = i3;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.action = function0;
    }

    public ChoiceFunction(Integer num, int i, Integer num2, Function3 function3, Function0 function0, int i2, int i3) {
        this.kind = 1;
        this.first = num;
        this.firstInt = i;
        this.second = num2;
        this.third = function3;
        this.action = function0;
        this.secondInt = i2;
        this.thirdInt = i3;
    }

    @Override // qx.Function2
    public final Object invoke(Object obj, Object obj2) {
        int right;
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                right = ComposerUtils.updateChangedFlags(1);
                ProgramScreenKt.BadgeProgressCard(this.firstInt, this.secondInt, this.thirdInt, str, str2, str3, this.action, composer, right);
                break;
            default:
                Integer num = (Integer) this.first;
                Integer num2 = (Integer) this.second;
                Function3 function3 = (Function3) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 1 merges the stored secondInt with 1 before updating and passes thirdInt
                // separately as the last argument, whereas kind 0 uses fixed flags.
                right = ComposerUtils.updateChangedFlags(this.secondInt | 1);
                UiComponentsKt.IconTextRow(num, this.firstInt, num2, function3, this.action, composer2, right, this.thirdInt);
                break;
        }
        return Unit.INSTANCE;
    }
}
