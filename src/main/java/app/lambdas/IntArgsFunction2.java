/*
 * Keeps three ints and forwards them with a composer to one of two stats composables: caseIndex 0
 * calls SessionUiKt.summaryStats, and any other value calls WorkoutPathScreens.workoutStats.
 */
package app.lambdas;

import app.path.WorkoutPathScreens;
import ax.b0_2;
import app.runtime.t_2;
import qx.n_2;

public final class IntArgsFunction2 implements n_2 {
    public final int caseIndex;
    public final int valueA;
    public final int valueB;
    public final int valueC;

    /**
     * The changed parameter is not stored; invoke derives its own value in each branch.
     */
    public IntArgsFunction2(int valueA, int valueB, int valueC, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int index = this.caseIndex;
        t_2 c = (t_2) composerObject;
        // The branches differ only in target and in the constant given to c1.b_2.D, 1 for case 0
        // and 7 otherwise.
        switch (index) {
            case 0: {
                int changed = c1.b_2.D(1);
                SessionUiKt.summaryStats(this.valueA, this.valueB, this.valueC, c, changed);
                return b0_2.a;
            }
            default: {
                int changed = c1.b_2.D(7);
                WorkoutPathScreens.workoutStats(this.valueA, this.valueB, this.valueC, c, changed);
                return b0_2.a;
            }
        }
    }
}
