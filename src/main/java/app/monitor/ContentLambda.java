/*
 * Captures the arguments of one of four composable calls and replays that call when invoked with a
 * t_2 and an Integer. The call is selected by a tag that each constructor fixes. The slots are
 * untyped Objects reused differently per tag, so each constructor must store its values where the
 * matching case reads them.
 */
package app.monitor;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import app.util2.DrillComposables;
import app.util2.ScreenComposables;

import drill.info.DrillInfo;

import k1.c_2;

import o1.q;

import qx.n_2;
import qx.o_2;
import qx.p_2;

import java.util.List;

public final class ContentLambda implements n_2 {
    public final Object component1;
    /**
     * Int argument: for tag 0 it is the second parameter of DrillContent; for the other tags it
     * feeds b_2.D as the flags.
     */
    public final int component2;
    public final Object component3;
    public final Object component4;
    public final Object component5;
    /**
     * Tag: 0 runs DrillContent, 1 ScreenLayout, 2 the c_2 call, and any other value DrillHeader.
     */
    public final int component6;

    public ContentLambda(o_2 function3, q modifier, p_2 function4, c_2 composableLambda, int i) {
        this.component6 = 1;
        this.component1 = function3;
        this.component3 = modifier;
        this.component5 = function4;
        this.component4 = composableLambda;
        this.component2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.component6) {
            case 0:
                List list = (List) this.component1;
                Integer num = (Integer) this.component5;
                q modifier = (q) this.component3;
                DrillInfo drillInfo = (DrillInfo) this.component4;
                t_2 composer = (t_2) obj;
                ((Integer) obj2).getClass();
                // Flags are a fixed 3073 passed through b_2.D rather than taken from a field.
                DrillComposables.DrillContent(list, this.component2, num, modifier, drillInfo, composer, b_2.D(3073));
                break;
            case 1:
                ((Integer) obj2).getClass();
                // The 1 is ORed in before b_2.D, so for example a component2 of 4 reaches it as 5.
                ScreenComposables.ScreenLayout((o_2) this.component1, (q) this.component3, (p_2) this.component5, (c_2) this.component4, (t_2) obj, b_2.D(this.component2 | 1));
                break;
            // In this case the 1 is ORed onto the result of b_2.D instead of its input.
            case 2:
                ((Integer) obj2).intValue();
                ((c_2) this.component1).e(this.component5, this.component3, this.component4, (t_2) obj, b_2.D(this.component2) | 1);
                break;
            default:
                q modifier2 = (q) this.component3;
                String str = (String) this.component1;
                String str2 = (String) this.component5;
                String str3 = (String) this.component4;
                t_2 composer2 = (t_2) obj;
                ((Integer) obj2).getClass();
                DrillComposables.DrillHeader(modifier2, str, str2, str3, composer2, b_2.D(this.component2 | 1));
                break;
        }
        return b0_2.a;
    }

    public ContentLambda(c_2 composableLambda, Object obj, Object obj2, Object obj3, int i) {
        this.component6 = 2;
        this.component1 = composableLambda;
        this.component5 = obj;
        this.component3 = obj2;
        this.component4 = obj3;
        this.component2 = i;
    }

    public ContentLambda(q modifier, String str, String str2, String str3, int i) {
        this.component6 = 3;
        this.component3 = modifier;
        this.component1 = str;
        this.component5 = str2;
        this.component4 = str3;
        this.component2 = i;
    }

    /**
     * The trailing int argument is not stored.
     */
    public ContentLambda(List list, int i, Integer num, q modifier, DrillInfo drillInfo, int i2) {
        this.component6 = 0;
        this.component1 = list;
        this.component2 = i;
        this.component5 = num;
        this.component3 = modifier;
        this.component4 = drillInfo;
    }
}
