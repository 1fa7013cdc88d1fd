/*
 * Stores the arguments of one composable call and replays that call when invoke receives a
 * composer. caseIndex picks the target: 0 calls SessionUiKt.calendarNavigation and 1 calls
 * FlowHelper.calendarNavigation. 2, set only by the second constructor, calls
 * ConsoleScreens.ConsoleListItem. The Object fields hold different types per case, so each branch
 * casts them back to what its constructor stored.
 */
package app.lambdas;

import app.consoles.ConsoleScreens;
import app.ui.onboarding.FlowHelper;
import ax.b0_2;
import app.runtime.t_2;
import java.time.LocalDate;
import o1.q;
import qx.a_2;
import qx.n_2;

public final class DateArgsFunction2 implements n_2 {
    public final int caseIndex;
    /**
     * Holds a LocalDate in cases 0 and 1 and a q modifier in case 2; actionB and actionC likewise
     * hold a_2 values or the title and value Strings.
     */
    public final Object date;
    public final Object actionB;
    public final Object actionC;
    public final boolean flagZ;
    public final boolean flagZ1;
    public final a_2 actionA;

    /**
     * caseIndex must be 0 or 1 here, because any other value reaches the default branch, whose
     * casts expect a q and two Strings; changed is not stored.
     */
    public DateArgsFunction2(LocalDate date, boolean flagZ, boolean flagZ1, a_2 actionA, a_2 actionB, a_2 actionC, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.date = date;
        this.flagZ = flagZ;
        this.flagZ1 = flagZ1;
        this.actionA = actionA;
        this.actionB = actionB;
        this.actionC = actionC;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // The second invoke argument is never read; each branch passes c1.b_2.D(1) as its changed
        // value and returns b0_2.a.
        switch (this.caseIndex) {
            case 0: {
                LocalDate localDate = (LocalDate) this.date;
                a_2 actionB = (a_2) this.actionB;
                a_2 actionC = (a_2) this.actionC;
                t_2 composer = (t_2) composerObject;
                int changed = c1.b_2.D(1);
                SessionUiKt.calendarNavigation(localDate, this.flagZ, this.flagZ1, this.actionA, actionB, actionC, composer, changed);
                return b0_2.a;
            }
            case 1: {
                LocalDate localDate = (LocalDate) this.date;
                a_2 actionB = (a_2) this.actionB;
                a_2 actionC = (a_2) this.actionC;
                t_2 composer = (t_2) composerObject;
                int changed = c1.b_2.D(1);
                FlowHelper.calendarNavigation(localDate, this.flagZ, this.flagZ1, this.actionA, actionB, actionC, composer, changed);
                return b0_2.a;
            }
            default: {
                q modifier = (q) this.date;
                String title = (String) this.actionB;
                String value = (String) this.actionC;
                t_2 composer = (t_2) composerObject;
                int changed = c1.b_2.D(1);
                ConsoleScreens.ConsoleListItem(modifier, title, value, this.flagZ, this.flagZ1, this.actionA, composer, changed);
                return b0_2.a;
            }
        }
    }

    /**
     * Fixes caseIndex to 2 so invoke takes the default branch; changed is dropped here too.
     */
    public DateArgsFunction2(q modifier, String title, String value, boolean trailingChevron, boolean trailingToggle, a_2 onClick, int changed) {
        this.caseIndex = 2;
        this.date = modifier;
        this.actionB = title;
        this.actionC = value;
        this.flagZ = trailingChevron;
        this.flagZ1 = trailingToggle;
        this.actionA = onClick;
    }
}
