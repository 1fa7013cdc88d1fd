/*
 * Draws one of four composable bodies, chosen by the fixed type code given at construction: the
 * session details screen with the preview empty state, a close icon with a localized description,
 * a skeleton card, or a shimmer loading view. Every branch casts the first argument to Composer,
 * and every path returns Unit. The first two branches also read the second argument as Integer
 * change flags, then either draw or skip their group.
 */
package app.sessiondetail;

import app.achievements.ui.UiComponentsKt;
import app.network3.ScreenUtils;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.util.StringResources;

import com.cynenix.android.R;

import core.Unit;

import functions.Function2;

import material.IconViews;

public final class SessionActionLambda implements Function2 {

    public final int type;

    public SessionActionLambda(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 return from inside the switch. Case 2 and every other type break out to
        // the shared return.
        switch (this.type) {
            case 0: {
                final Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument passed is false only when the low two bits of the flags
                // equal 2. For example, flags 2 give false and flags 3 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SessionScreens.SessionDetailsScreen(SessionPreviewData.emptyState, composer, 0);
                } else {
                    // Skipping still has to close the group, so that the composer's group
                    // bookkeeping stays in step with the branch that draws.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    IconViews.icon(ScreenUtils.getFilledCloseIcon(), StringResources.stringResource(R.string.action_description_close, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // This branch and the default one ignore the incoming flags and pass freshly
                // derived ones.
                UiComponentsKt.SkeletonCard(ComposerUtils.updateChangedFlags(1), composer);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                UiComponentsKt.ShimmerLoading(ComposerUtils.updateChangedFlags(1), composer);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public SessionActionLambda(int flags, int type) {
        this.type = type;
    }
}
