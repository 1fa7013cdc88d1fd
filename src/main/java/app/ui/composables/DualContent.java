/*
 * Composable callback that renders one of two items from a label, a click action, a target, an
 * enabled flag and a duration. The first constructor sets mode 0 with a q target drawn by b_2.d.
 * The second sets mode 1 with an AppPreferences target drawn by AchievementTabs.drawTabItem. The
 * casts in invoke depend on that pairing of constructor and mode.
 */
package app.ui.composables;

import app.achievements.ui.AchievementTabs;
import app.achievements.ui.AppPreferences;
import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.a_2;
import qx.n_2;

public final class DualContent implements n_2 {
    // Selects which composable is rendered
    public final int mode;
    public final String label;
    public final a_2 onClick;
    public final Object target;
    public final boolean enabled;
    public final long duration;
    public final int changedFlags;

    public DualContent(String label, a_2 onClick, q target, boolean enabled, long duration, int changedFlags) {
        this.mode = 0;
        this.label = label;
        this.onClick = onClick;
        this.target = target;
        this.enabled = enabled;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter order differs from the first constructor: the target comes second and the
     * click action after duration.
     */
    public DualContent(String label, AppPreferences target, boolean enabled, long duration, a_2 onClick, int changedFlags) {
        this.mode = 1;
        this.label = label;
        this.target = target;
        this.enabled = enabled;
        this.duration = duration;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).intValue();
                // Passes the arguments in first-constructor order, followed by the composer and
                // the changed flags with bit 0 set and mapped through c1.b_2.D.
                android.support.v4.media.session.b_2.d(this.label, this.onClick, (q) this.target, this.enabled, this.duration, composer, c1.b_2.D(this.changedFlags | 1));
                return b0_2.a;
            default:
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = c1.b_2.D(this.changedFlags | 1);
                // This cast holds only for instances made by the second constructor, since it is
                // the only one that sets a nonzero mode and it stores an AppPreferences.
                AppPreferences preferences = (AppPreferences) this.target;
                a_2 onClick = this.onClick;
                AchievementTabs.drawTabItem(this.label, preferences, this.enabled, this.duration, onClick, composer2, updateChangedFlags);
                return b0_2.a;
        }
    }
}
