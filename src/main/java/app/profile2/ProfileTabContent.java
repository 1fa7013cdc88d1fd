/*
 * A composable lambda that shows ProfileStateContent for a stored Modifier and
 * SessionEventHandler. The constructor used fixes the path: the two-argument one sets index 0 and
 * the three-argument one sets index 1.
 */
package app.profile2;

import ax.Unit;
import app.runtime.Composer;
import o1.Modifier;
import qx.Function2;

public final class ProfileTabContent implements Function2 {
    public final int index;
    public final Modifier state;
    public final SessionEventHandler callbacks;

    public ProfileTabContent(Modifier state, SessionEventHandler callbacks) {
        this.index = 0;
        this.state = state;
        this.callbacks = callbacks;
    }
    public ProfileTabContent(Modifier state, SessionEventHandler callbacks, int flags) {
        this.index = 1;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (index) {
            case 0:
                Composer composer = (Composer) left;
                int flags = (Integer) right;
                // Index 0 decides from the low bits of the Integer argument: flags 2 gives T the
                // arguments 0 and false, and flags 3 gives it 1 and true. When T returns false, W
                // is called instead of ProfileStateContent.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    ProfileScreenKt.ProfileStateContent(state, callbacks, composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                Composer flags1 = (Composer) left;
                ((Integer) right).getClass();
                // Index 1 ignores the Integer's value and passes c1.b_2.D(1) rather than 0.
                ProfileScreenKt.ProfileStateContent(state, callbacks, flags1, c1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
