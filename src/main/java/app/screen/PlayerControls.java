/*
 * Player callbacks chosen by type: types 0, 2 and 4 call e() on the p8.b_2 player, and types 1, 3
 * and every value outside 0 to 4 call f(). Each call returns b0_2.a.
 */
package app.screen;

import ax.b0_2;

import p8.b_2;

import qx.a_2;

public final class PlayerControls implements a_2 {
    public final b_2 component2;
    public final int type;

    public PlayerControls(b_2 player, int index) {
        this.type = index;
        this.component2 = player;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.component2.e();
                break;
            case 1:
                this.component2.f();
                break;
            case 2:
                this.component2.e();
                break;
            case 3:
                this.component2.f();
                break;
            case 4:
                this.component2.e();
                break;
            default:
                this.component2.f();
                break;
        }
        return b0_2.a;
    }
}
