/*
 * A zero-argument click callback that hands a Badge to its owner, cast to ProfileScreenViewModel;
 * any other SessionEventHandler makes the cast throw ClassCastException. index 0 only calls
 * onBadgeClicked. Any other value first calls navigationManager.a() and then onBadgeClicked with
 * the same badge. ProfileAchievementContent creates variants 0 and 1.
 */
package app.profile2;

import app.model.badge.Badge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileAchievementCallback implements Function0 {
    public final int index;
    public final SessionEventHandler owner;
    public final Badge achievement;

    public ProfileAchievementCallback(int index, SessionEventHandler owner, Badge achievement) {
        this.index = index;
        this.owner = owner;
        this.achievement = achievement;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                Badge badge = this.achievement;
                ((ProfileScreenViewModel) owner).onBadgeClicked(badge);
                break;
            default:
                ProfileScreenViewModel handler = (ProfileScreenViewModel) owner;
                handler.navigationManager.a();
                handler.onBadgeClicked(achievement);
        }
        return Unit.INSTANCE;
    }
}
