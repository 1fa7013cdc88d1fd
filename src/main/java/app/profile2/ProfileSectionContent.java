/*
 * A composable lambda that passes its stored owner and ActivityViewModelBase to one of two profile
 * screen functions. index 0 calls ProfileTabContent and any other index calls
 * ProfileLoadingOrTabs, each with c1.b_2.D(1) as its last argument. The Integer argument is only
 * checked by the cast and its value is not used.
 */
package app.profile2;

import app.activity.ActivityViewModelBase;
import ax.Unit;
import app.runtime.Composer;
import qx.Function2;

public final class ProfileSectionContent implements Function2 {
    public final int index;
    public final SessionEventHandler owner;
    public final ActivityViewModelBase viewModel;

    public ProfileSectionContent(SessionEventHandler owner, ActivityViewModelBase viewModel, int flags, int index) {
        this.index = index;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) left;
                ((Integer) right).getClass();
                ProfileScreenKt.ProfileTabContent(owner, viewModel, composer, c1.b_2.D(1));
                return Unit.INSTANCE;
            default:
                Composer flags1 = (Composer) left;
                ((Integer) right).getClass();
                ProfileScreenKt.ProfileLoadingOrTabs(owner, viewModel, flags1, c1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
