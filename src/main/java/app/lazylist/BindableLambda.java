/*
 * A composable callback that captures six values and, when called with a composer and an integer,
 * passes them to one of two composable functions chosen by kind. Kind 0 casts them into the
 * arguments of p0_2.e and adds c1.b_2.D(385). Any other kind treats them as the rating state,
 * title, and dismiss, rate, notes and save callbacks for SessionScreens.ActionRow, and adds
 * c1.b_2.D(1).
 */
package app.lazylist;

import app.sessiondetail.SessionScreens;
import app.sessiondetail.WorkoutRatingUiState;

import app.dispatch.y0;

import app.runtime.t_2;

import app.util2.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y.g0_2;

public final class BindableLambda implements Function2 {
    public final int kind;
    public final Object  first;
    public final Object  second;
    public final Object  third;
    public final Object  fourth;
    public final Object  fifth;
    public final Object  sixth;

    /**
     * Values are stored by position and cast per branch only on invoke. first through sixth must
     * follow the order the chosen kind expects; a mismatch fails with ClassCastException at call
     * time, not here.
     */
    public BindableLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int arg7, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                o1.q modifier = (o1.q) first;
                AppComponent component = (AppComponent) second;
                y0 padding = (y0) third;
                b0.h_2 colors = (b0.h_2) fourth;
                o1.f_2 color = (o1.f_2) fifth;
                g0_2 style = (g0_2) sixth;
                t_2 composer = (t_2) p1;
                ((Number) p2).intValue();
                p0_2.e(modifier, component, padding, colors, color, style, composer, c1.b_2.D(385));
                break;
            }
            default: {
                WorkoutRatingUiState success = (WorkoutRatingUiState) first;
                String title = (String) second;
                Function0 onDismiss = (Function0) third;
                Function1 onRateChanged = (Function1) fourth;
                Function1 onNotesChanged = (Function1) fifth;
                Function0 onSave = (Function0) sixth;
                t_2 composer = (t_2) p1;
                ((Number) p2).intValue();
                // ActionRow takes its arguments in a different order from the captured one: save
                // comes before the rate and notes callbacks, and the state comes last.
                SessionScreens.ActionRow(c1.b_2.D(1), composer, title, onDismiss, onSave, onRateChanged, onNotesChanged, success);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
