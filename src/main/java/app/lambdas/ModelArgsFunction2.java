/*
 * Holds a q, a SessionCardUiState and a k callback and renders a session card with them when
 * invoked: caseIndex 0 calls SessionUiKt.sessionCard, and any other value calls
 * SessionCardKt.SessionCard.
 */
package app.lambdas;

import app.ui.card.SessionCardKt;
import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.k;
import qx.n_2;

public final class ModelArgsFunction2 implements n_2 {
    public final int caseIndex;
    public final q modelA;
    public final SessionCardUiState modelB;
    public final k modelC;

    /**
     * changed is not stored; both branches pass c1.b_2.D(71) instead, and the second invoke
     * argument is ignored.
     */
    public ModelArgsFunction2(q modifier, SessionCardUiState sessionCardUiState, k onAction, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modelA = modifier;
        this.modelB = sessionCardUiState;
        this.modelC = onAction;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int index = this.caseIndex;
        t_2 c = (t_2) composerObject;
        switch (index) {
            case 0: {
                int changed = c1.b_2.D(71);
                SessionUiKt.sessionCard(this.modelA, this.modelB, this.modelC, c, changed);
                return b0_2.a;
            }
            default: {
                int changed = c1.b_2.D(71);
                SessionCardKt.SessionCard(this.modelA, this.modelB, this.modelC, c, changed);
                return b0_2.a;
            }
        }
    }
}
