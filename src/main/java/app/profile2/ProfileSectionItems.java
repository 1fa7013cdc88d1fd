/*
 * A composable lambda that re-invokes one of three profile functions with a stored Modifier, owner
 * and flags. index 0 calls ProfileScreen, 1 calls ProfileSurface and any other value calls
 * BadgeList.
 */
package app.profile2;

import ax.Unit;
import app.runtime.Composer;
import o1.Modifier;
import qx.Function2;

public final class ProfileSectionItems implements Function2 {
    public final int index;
    public final Modifier state;
    public final SessionEventHandler owner;
    public final int flags;

    public ProfileSectionItems(Modifier state, SessionEventHandler owner, int flags, int index) {
        this.index = index;
        this.state = state;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (index) {
            case 0:
                Composer composer = (Composer) left;
                ((Integer) right).getClass();
                // The stored flags are passed with bit 0 set before going through c1.b_2.D, so
                // flags 6 becomes 7 and an odd value such as 5 is unchanged. The other two
                // branches do the same.
                ProfileScreenKt.ProfileScreen(state, owner, composer, c1.b_2.D(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) left;
                ((Integer) right).getClass();
                ProfileScreenKt.ProfileSurface(state, owner, composer1, c1.b_2.D(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) left;
                ((Integer) right).getClass();
                ProfileScreenKt.BadgeList(state, owner, composer2, c1.b_2.D(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
