/*
 * Holds the arguments of one composable call and replays it when invoked with a t_2 and an
 * Integer, choosing the target by a variant tag. Dedicated constructors fix the tag at 6, 1 or 3,
 * while the generic constructor takes the tag as its last argument. The seven fields are untyped
 * slots whose meaning depends on the tag, so a constructor and its switch case must agree on which
 * slot holds which value. Every case returns b0_2.a.
 */
package app.monitor;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import app.achievements.ui.AchievementSpec;
import app.app.theme3.ThemeColors;
import app.compose3.ProfileComposables;
import app.console2.BleScannerBase;
import app.ui.onboarding.OnboardingScreensKt;
import app.util2.DrillComposables;

import drill.info.DrillInfo;

import k1.c_2;

import o1.q;

import qx.a_2;
import qx.k;
import qx.n_2;
import qx.o_2;

import u.n1_2;
import u.q1;
import u.t1_2;
import u.x_2;

import androidx.compose.ui.graphics.Color;

import app.workout2.Gender2;

import app.icons.IconComposables;
import app.icons.IconSpec;

import java.time.LocalDate;
import java.util.List;

public final class ActionLambda implements n_2 {
    /**
     * Variant tag: 0 to 5 select their own cases, and every other value, including 6 from the
     * first constructor, runs IconAction.
     */
    public final int component6;
    public final Object component1;
    public final Object component2;
    /**
     * Int from the caller, in most cases ORed with 1 and passed through b_2.D as the last
     * argument; case 3 uses it differently.
     */
    public final int component4;
    public final Object component3;
    public final Object component7;
    public final Object component5;

    /**
     * Tag 6: the modifier goes to component5 and function3 to component3, the slots the default
     * case reads them from.
     */
    public ActionLambda(String str, IconSpec iconSpec, q modifier, o_2 function3, a_2 function0, int i) {
        this.component6 = 6;
        this.component1 = str;
        this.component2 = iconSpec;
        this.component5 = modifier;
        this.component3 = function3;
        this.component7 = function0;
        this.component4 = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        int updateChangedFlags;
        switch (component6) {
            case 0:
                // For example, a component4 of 6 reaches b_2.D as 7, and a component4 of 7 stays
                // 7.
                updateChangedFlags = b_2.D(component4 | 1);
                DrillComposables.DrillDetails((List) component1, (List) component2, (List) component3, (DrillInfo) component7, (q) component5, (t_2) p1, updateChangedFlags);
                break;
            case 1:
                updateChangedFlags = b_2.D(component4 | 1);
                BleScannerBase.SwipeHint((String) component1, (AchievementSpec) component2, (ThemeColors) component3, (q) component5, (a_2) component7, (t_2) p1, updateChangedFlags);
                break;
            case 2:
                // Here the 1 is ORed onto the result of b_2.D rather than its input, and
                // component5 is cast to Float instead of holding a modifier.
                updateChangedFlags = b_2.D(component4);
                ((c_2) component1).b((Float) component2, (Color) component3, (Color) component7, (Float) component5, (t_2) p1, updateChangedFlags | 1);
                break;
            case 3:
                // Case 3 passes a fixed 1 through b_2.D and hands component4 over as a separate
                // trailing argument.
                updateChangedFlags = b_2.D(1);
                ProfileComposables.ProfileSummary((q) component5, (String) component1, (Gender2) component2, (String) component3, (LocalDate) component7, (t_2) p1, updateChangedFlags, component4);
                break;
            case 4:
                updateChangedFlags = b_2.D(component4 | 1);
                OnboardingScreensKt.InputStep((String) component1, (String) component2, (k) component3, (a_2) component7, (a_2) component5, (t_2) p1, updateChangedFlags);
                break;
            case 5:
                updateChangedFlags = b_2.D(component4 | 1);
                // component3 and component7 are passed on without a cast.
                t1_2.a((q1) component1, (n1_2) component2, component3, component7, (x_2) component5, (t_2) p1, updateChangedFlags);
                break;
            default:
                updateChangedFlags = b_2.D(component4 | 1);
                IconComposables.IconAction((String) component1, (IconSpec) component2, (q) component5, (o_2) component3, (a_2) component7, (t_2) p1, updateChangedFlags);
                break;
        }
        return b0_2.a;
    }

    /**
     * Tag 1: the arguments are stored in the slots that case 1 reads for SwipeHint.
     */
    public ActionLambda(String str, AchievementSpec achievementSpec, ThemeColors themeColors, q modifier, a_2 function0, int i) {
        this.component6 = 1;
        this.component1 = str;
        this.component2 = achievementSpec;
        this.component3 = themeColors;
        this.component5 = modifier;
        this.component7 = function0;
        this.component4 = i;
    }

    /**
     * Generic form: the fourth argument lands in component7 and the fifth in component5. For case
     * 0 that means the argument order (list, list, list, drillInfo, modifier, flags, 0).
     */
    public ActionLambda(Object object, Object object2, Object object3, Object object4, Object object5, int i, int i2) {
        this.component6 = i2;
        this.component1 = object;
        this.component2 = object2;
        this.component3 = object3;
        this.component7 = object4;
        this.component5 = object5;
        this.component4 = i;
    }

    /**
     * Tag 3: the first int argument is not stored; only the second becomes component4.
     */
    public ActionLambda(q modifier, String str, Gender2 gender2, String str2, LocalDate localDate, int i, int i2) {
        this.component6 = 3;
        this.component5 = modifier;
        this.component1 = str;
        this.component2 = gender2;
        this.component3 = str2;
        this.component7 = localDate;
        this.component4 = i2;
    }
}
