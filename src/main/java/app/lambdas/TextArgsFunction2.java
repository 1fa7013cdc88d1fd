/*
 * Holds a q and two Strings and passes them with a composer to SessionUiKt.sectionLabel in case 0
 * or to TextRows.titledText in case 1.
 */
package app.lambdas;

import app.util2.TextRows;
import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.n_2;

public final class TextArgsFunction2 implements n_2 {
    public final int caseIndex;
    public final q modelT;
    public final String textR;
    public final String textS;

    /**
     * The String parameters land in textR and textS and the q in modelT, so titledText receives
     * icon and title as its two Strings.
     */
    public TextArgsFunction2(String icon, String title, q description, int changed) {
        this.caseIndex = 1;
        this.textR = icon;
        this.textS = title;
        this.modelT = description;
    }

    public TextArgsFunction2(q modifier, String title, String value, int changed) {
        this.caseIndex = 0;
        this.modelT = modifier;
        this.textR = title;
        this.textS = value;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int index = this.caseIndex;
        t_2 c = (t_2) composerObject;
        // Both targets take the same argument order; only the constant given to c1.b_2.D differs,
        // 1 versus 7.
        switch (index) {
            case 0: {
                int changed = c1.b_2.D(1);
                SessionUiKt.sectionLabel(changed, c, this.textR, this.textS, this.modelT);
                return b0_2.a;
            }
            default: {
                int changed = c1.b_2.D(7);
                TextRows.titledText(changed, c, this.textR, this.textS, this.modelT);
                return b0_2.a;
            }
        }
    }
}
