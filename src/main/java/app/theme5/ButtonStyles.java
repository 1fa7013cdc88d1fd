/*
 * Builds paired enter and exit values once, in the static initializer. Only one pair, the one made
 * with interpolator w_2.d, is published as styles. Each chain joins, through .a, two values built
 * from matching arguments.
 */
package app.theme5;

import app.compose.state.SwitchLambda;

import app.animation2.g0_2;
import app.animation2.l0_2;
import app.animation2.m0_2;
import app.animation2.v_2;

import u.u1_2;
import u.w_2;

public abstract class ButtonStyles {
    /**
     * Set once when the class initialises, from enterTransition and exitTransition; every later
     * read sees that same object.
     */
    public static final v_2 styles;

    static {
        u1_2 slowEnter = u.c_2.r(1000, 0, null, 6);
        g0_2.j(new SwitchLambda(14), slowEnter).a(g0_2.c(u.c_2.r(1000, 0, null, 6), 2));
        u1_2 slowExit = u.c_2.r(1000, 0, null, 6);
        g0_2.m(new SwitchLambda(15), slowExit).a(g0_2.d(u.c_2.r(1000, 0, null, 6), 2));
        u1_2 fastEnter = u.c_2.r(500, 0, null, 6);
        g0_2.j(new SwitchLambda(14), fastEnter).a(g0_2.c(u.c_2.r(500, 0, null, 6), 2));
        // One interpolator reference is reused by all four calls that build the kept pair, so both
        // halves share it.
        no.nordicsemi.android.ble.f_2 interpolator = w_2.d;
        u1_2 easedEnter = u.c_2.r(500, 0, interpolator, 2);
        // The enter half pairs SwitchLambda(16) with easedEnter and the exit half pairs
        // SwitchLambda(17) with easedExit; both are built from 500, 0, the interpolator and 2.
        l0_2 enterTransition = g0_2.j(new SwitchLambda(16), easedEnter).a(g0_2.c(u.c_2.r(500, 0, interpolator, 2), 2));
        u1_2 easedExit = u.c_2.r(500, 0, interpolator, 2);
        m0_2 exitTransition = g0_2.m(new SwitchLambda(17), easedExit).a(g0_2.d(u.c_2.r(500, 0, interpolator, 2), 2));
        // read only for its class initialisation
        int flags = androidx.compose.animation.a_2.b;
        styles = new v_2(enterTransition, exitTransition);
        u1_2 secondSlowEnter = u.c_2.r(1000, 0, null, 6);
        g0_2.j(new SwitchLambda(18), secondSlowEnter).a(g0_2.c(u.c_2.r(1000, 0, null, 6), 2));
        g0_2.n(u.c_2.r(1000, 0, null, 6), null, 2).a(g0_2.d(u.c_2.r(1000, 0, null, 6), 2));
        u1_2 secondFastEnter = u.c_2.r(500, 0, null, 6);
        g0_2.j(new SwitchLambda(19), secondFastEnter).a(g0_2.c(u.c_2.r(500, 0, null, 6), 2));
        l0_2 plainEnter = g0_2.c(u.c_2.r(500, 0, null, 6), 2);
        m0_2 plainExit = g0_2.d(u.c_2.r(500, 0, null, 6), 2);
        new v_2(plainEnter, plainExit);
    }
}
