/*
 * A composable lambda for the profile tabs. With index 0 (two-argument constructor) it casts the
 * owner to ProfileViewModel and walks its tabTitles; for each title it emits one item through
 * u0.n6_2.a with a selected flag, a remembered SelectionHandler and header content built from
 * WorkoutHeaderAction. With index 1 (three-argument constructor) it calls
 * ProfileScreenKt.ProfileTabRow with the same owner and selectedIndex.
 */
package app.profile2;

import app.path.WorkoutHeaderAction;
import app.screen.SelectionHandler;
import ax.Unit;
import app.runtime.Composer;
import java.util.Iterator;
import qx.Function0;
import qx.Function2;

public final class ProfileAchievementList implements Function2 {
    public final int index;
    public final SessionEventHandler owner;
    public final int selectedIndex;

    public ProfileAchievementList(SessionEventHandler owner, int selectedIndex) {
        this.index = 0;
        this.owner = owner;
        this.selectedIndex = selectedIndex;
    }
    public ProfileAchievementList(SessionEventHandler owner, int selectedIndex, int flags) {
        this.index = 1;
        this.owner = owner;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (index) {
            case 0:
                Composer composer = (Composer) left;
                int flags = (Integer) right;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    SessionEventHandler handler = this.owner;
                    Iterable iterable = ((ProfileViewModel) handler).tabTitles;
                    int itemIndex = 0;
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int tabIndex = itemIndex++;
                        // tabIndex is read before the increment, so it starts at 0. It can only
                        // turn negative if the counter wraps past Integer.MAX_VALUE.
                        if (tabIndex < 0) {
                            u20.l_2.d0();
                            throw null;
                        }
                        String title = (String) item;
                        int selected = this.selectedIndex;
                        // Only the tab whose position equals selectedIndex is marked selected.
                        // With two titles and selectedIndex 1, only the second is; a selectedIndex
                        // outside the list selects none.
                        boolean isSelected = selected == tabIndex;

                        // The plain | evaluates both checks on every pass. A fresh
                        // SelectionHandler for this position is created when either check reports
                        // true or Q returns c1.n_2.a; otherwise the stored one is reused.
                        boolean changed = composer.h(handler) | composer.d(tabIndex);
                        Object cached = composer.Q();
                        if (changed || cached == c1.n_2.a) {
                            cached = new SelectionHandler(handler, tabIndex, 1);
                            composer.n0(cached);
                        }
                        Function0 onClick = (Function0) cached;

                        u0.n6_2.a(
                                isSelected,
                                onClick,
                                null,
                                false,
                                k1.d_2.e(732800161, new WorkoutHeaderAction(selected, tabIndex, title), composer),
                                0L,
                                0L,
                                composer,
                                24576
                        );
                    }
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) left;
                ((Integer) right).getClass();
                ProfileScreenKt.ProfileTabRow(owner, selectedIndex, composer1, c1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
