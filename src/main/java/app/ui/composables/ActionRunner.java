/*
 * Zero-argument action that holds a mode, a target and a flag. invoke picks one of four behaviours
 * by mode, casts the target to the type that mode expects, and returns b0_2.a in every case.
 */
package app.ui.composables;

import ax.b0_2;
import app.runtime.b1_2;
import qx.a_2;
import qx.k;
import s00.d1_2;
import s00.w0;

public final class ActionRunner implements a_2 {
    // Selects which of the bundled actions this instance performs
    public final int mode;
    public final Object target;
    public final boolean enabled;

    public ActionRunner(boolean enabled, Object target, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.target = target;
    }

    /**
     * This constructor fixes mode 1, so its target must be a k that accepts a Boolean.
     */
    public ActionRunner(k target, boolean enabled) {
        this.mode = 1;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Mode 0 runs the target action only when enabled is false. Mode 2 acts only when enabled
        // is true. Every mode above 2 falls to default and sets the target value to TRUE when
        // enabled is true.
        switch (this.mode) {
            case 0:
                if (!this.enabled) {
                    ((a_2) this.target).invoke();
                }
                return b0_2.a;
            case 1:
                ((k) this.target).invoke(Boolean.valueOf(!this.enabled));
                return b0_2.a;
            case 2:
                if (this.enabled) {
                    w0 job = ((r0.b_2) this.target).i();
                    // i() may return null, and in that case nothing is signalled.
                    if (job != null) {
                        ((d1_2) job).c(b0_2.a);
                    }
                }
                return b0_2.a;
            default:
                if (this.enabled) {
                    ((b1_2) this.target).setValue(Boolean.TRUE);
                }
                return b0_2.a;
        }
    }
}
