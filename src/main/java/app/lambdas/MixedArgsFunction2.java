/*
 * Captures arguments for one of three composables and calls it when invoked with a composer. Each
 * constructor fixes caseIndex: the first leads to SessionUiKt.statItem, the second to
 * FilterScreenKt.filterButton and the third to OnboardingRows.actionRow. firstT, textU and textV
 * are Objects because the three cases store different types in them, and each branch casts them
 * back.
 */
package app.lambdas;

import app.filter2.FilterScreenKt;
import app.ui.onboarding.OnboardingRows;
import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.a_2;
import qx.n_2;

public final class MixedArgsFunction2 implements n_2 {
    public final int caseIndex;
    public final Object firstT;
    public final Object textU;
    public final Object textV;
    public final boolean flagR;
    public final int sizeS;

    /**
     * size goes to statItem unchanged as its last argument; changed is not stored.
     */
    public MixedArgsFunction2(q modifier, String title, String value, boolean highlight, int changed, int size) {
        this.caseIndex = 0;
        this.firstT = modifier;
        this.textU = title;
        this.textV = value;
        this.flagR = highlight;
        this.sizeS = size;
    }

    /**
     * bottomPadding is stored in firstT and reaches filterButton as its Integer argument, modifier
     * as its boolean, and hasActiveFilters and textColor as its two a_2 actions.
     */
    public MixedArgsFunction2(Integer bottomPadding, boolean modifier, a_2 hasActiveFilters, a_2 textColor, int size) {
        this.caseIndex = 1;
        this.firstT = bottomPadding;
        this.flagR = modifier;
        this.textU = hasActiveFilters;
        this.textV = textColor;
        this.sizeS = size;
    }

    /**
     * traineeDate, an a_2, goes into firstT and the two Strings into textU and textV; invoke hands
     * them to actionRow as title, value and action.
     */
    public MixedArgsFunction2(String initialDate, boolean level, String onDateChange, a_2 traineeDate, int size) {
        this.caseIndex = 2;
        this.textU = initialDate;
        this.flagR = level;
        this.textV = onDateChange;
        this.firstT = traineeDate;
        this.sizeS = size;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        switch (this.caseIndex) {
            case 0: {
                q modifier = (q) this.firstT;
                String title = (String) this.textU;
                String value = (String) this.textV;
                t_2 composer = (t_2) composerObject;
                int changed = c1.b_2.D(1);
                SessionUiKt.statItem(modifier, title, value, this.flagR, composer, changed, this.sizeS);
                return b0_2.a;
            }
            case 1: {
                Integer num = (Integer) this.firstT;
                a_2 firstAction = (a_2) this.textU;
                a_2 secondAction = (a_2) this.textV;
                t_2 composer = (t_2) composerObject;
                // In cases 1 and 2 the stored size is ORed with 1, so its low bit is always set;
                // for example size 6 becomes 7 before c1.b_2.D.
                int changed = c1.b_2.D(this.sizeS | 1);
                FilterScreenKt.filterButton(num, this.flagR, firstAction, secondAction, composer, changed);
                return b0_2.a;
            }
            default: {
                String title = (String) this.textU;
                String value = (String) this.textV;
                a_2 action = (a_2) this.firstT;
                t_2 composer = (t_2) composerObject;
                int changed = c1.b_2.D(this.sizeS | 1);
                OnboardingRows.actionRow(changed, composer, title, value, action, this.flagR);
                return b0_2.a;
            }
        }
    }
}
