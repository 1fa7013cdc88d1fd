/*
 * A composable lambda that shows achievement details for one Badge. Both index variants check
 * whether the group should run, remember a ProfileAchievementCallback and a ProfileCallback in the
 * composer, and pass both to AchievementComponents.showAchievementDetails. They differ only in the
 * callbacks: index 0 pairs callback variant 0 with ProfileCallback 1, and any other index pairs
 * variant 1 with ProfileCallback 2.
 */
package app.profile2;

import app.achievements.ui.AchievementComponents;
import app.model.badge.Badge;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileAchievementContent implements Function2 {
    public final int index;
    public final Badge achievement;
    public final SessionEventHandler owner;

    public ProfileAchievementContent(int index, SessionEventHandler owner, Badge achievement) {
        this.index = index;
        this.achievement = achievement;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (index) {
            case 0:
                Composer composer = (Composer) left;
                int flags = (Integer) right;
                // shouldExecute gets the low bits of flags: flags 2 gives it 0 and false, and
                // flags 3 gives it 1 and true. When it returns false, the group is skipped with
                // skipToGroupEnd.
                if (ComposerUtils.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    SessionEventHandler handler = this.owner;
                    boolean changed = composer.changed(handler);
                    Badge badge = this.achievement;
                    // The non-short-circuit |= makes composer.changed(badge) run even when the
                    // handler already changed. Each changed call reads a slot, so skipping one
                    // would misalign the reads that follow.
                    changed |= composer.changed(badge);
                    Object cached = composer.rememberedValue();
                    // A new callback is built only on first composition, when the slot holds the
                    // Empty sentinel, or when the handler or badge differs from the last run.
                    // Otherwise the stored instance is reused, which keeps the callback identity
                    // stable.
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new ProfileAchievementCallback(0, handler, badge);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onDismiss = (Function0) cached;

                    changed = composer.changed(handler);
                    cached = composer.rememberedValue();
                    // The second remembered value is keyed on the handler alone. It has to stay
                    // after the first, because remembered values are read back in call order.
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new ProfileCallback(handler, 1);
                        composer.updateRememberedValue(cached);
                    }

                    AchievementComponents.showAchievementDetails(badge, onDismiss, (Function0) cached, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) left;
                int flags1 = (Integer) right;
                if (ComposerUtils.shouldExecute(composer1, flags1 & 1, (flags1 & 3) != 2)) {
                    SessionEventHandler handler = this.owner;
                    boolean changed = composer1.changed(handler);
                    Badge badge = this.achievement;
                    changed |= composer1.changed(badge);
                    Object cached = composer1.rememberedValue();
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new ProfileAchievementCallback(1, handler, badge);
                        composer1.updateRememberedValue(cached);
                    }
                    Function0 onDismiss = (Function0) cached;

                    changed = composer1.changed(handler);
                    cached = composer1.rememberedValue();
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new ProfileCallback(handler, 2);
                        composer1.updateRememberedValue(cached);
                    }

                    AchievementComponents.showAchievementDetails(badge, onDismiss, (Function0) cached, composer1, 8);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
