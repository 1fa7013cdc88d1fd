/*
 * Maps index to one call on the owner, cast to ProfileScreenViewModel. 0 refreshes badges with
 * false, 1 and 2 both call navigationManager.a(), 3 opens achievements with false, and any other
 * value, including a negative one, opens them with true. ProfileAchievementContent uses indices 1
 * and 2.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileCallback implements Function0 {
    public final int index;
    public final SessionEventHandler owner;

    public ProfileCallback(SessionEventHandler owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                ((ProfileScreenViewModel) owner).refreshBadges(false);
                break;
            case 1:
                ((ProfileScreenViewModel) owner).navigationManager.a();
                break;
            case 2:
                ((ProfileScreenViewModel) owner).navigationManager.a();
                break;
            case 3:
                ((ProfileScreenViewModel) owner).openAchievements(false);
                break;
            default:
                ((ProfileScreenViewModel) owner).openAchievements(true);
        }
        return Unit.INSTANCE;
    }
}
