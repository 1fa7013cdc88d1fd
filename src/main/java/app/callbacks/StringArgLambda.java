/*
 * Holds two Strings and a selector, and forwards the pair, with the composer, to one of three
 * label functions when invoked through n_2. The composer cast and the changedArg unboxing happen
 * once before the switch, so a bad argument fails the same way whichever branch is chosen.
 */
package app.callbacks;

import app.helperscreens.HelperScreens;
import app.stack.StackScreenKt;
import app.uihelpers.UiHelpersKt;

import ax.b0_2;

import app.runtime.t_2;

import qx.n_2;

public final class StringArgLambda implements n_2 {
    public final int selector;
    public final String first;
    public final String second;

    /**
     * The second int is ignored; any selector other than 0 or 1 uses the default branch.
     */
    public StringArgLambda(String first, int unused, int selector, String second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        // This cast is shared by all three branches, so composerArg must be a t_2 for any
        // selector.
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (selector) {
            case 0:
                {
                    // The final argument uses the fixed constant 7, as in the default branch;
                    // branch 1 uses 55.
                    int changed = c1.b_2.D(7);
                    UiHelpersKt.PersonalRecordItem(first, second, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = c1.b_2.D(55);
                    // Same two Strings as the other branches, but the final argument is built from
                    // 55 instead of 7.
                    StackScreenKt.StatItem(first, second, composer, changed);
                    break;
                }
            default:
                {
                    int changed = c1.b_2.D(7);
                    // Reached for any selector other than 0 or 1, including negative values.
                    HelperScreens.LabeledText(first, second, composer, changed);
                    break;
                }
        }
        return b0_2.a;
    }
}
