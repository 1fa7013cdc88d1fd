/*
 * Composable callback that draws either a volume option button or a selectable card from one
 * captured set of values: a position, two booleans, a click callback and two ints. onClick decides
 * which one is drawn, and it is set by whichever constructor is used, not passed in. The two ints
 * swap roles between the branches.
 */
package app.braveren;

import app.events.ProgressReportKt;
import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import core.VoidResult;

import functions.Callback0;
import functions.Callback2;

public final class LiveStartupInvoker implements Callback2 {
    public final boolean enabled;
    public final Callback0 isCongratsDialogTriggeredByFollowIntro; public final boolean maxSlots; public final int onClick;

    public final int originToJourney;

    public final int position; public final int startDate;

    /**
     * In this overload the two booleans come right after position; it sets onClick to 1, which
     * selects the selectable card branch.
     */
    public LiveStartupInvoker(int position, boolean enabled, boolean maxSlots, Callback0 isCongratsDialogTriggeredByFollowIntro, int originToJourney, int startDate) {
        onClick = 1; this.position = position; this.enabled = enabled; this.maxSlots = maxSlots; this.isCongratsDialogTriggeredByFollowIntro = isCongratsDialogTriggeredByFollowIntro; this.originToJourney = originToJourney; this.startDate = startDate;
    }

    /**
     * When the second argument is an int, Java picks this overload. It sets onClick to 0, which
     * selects the volume option branch.
     */
    public LiveStartupInvoker(int position, int originToJourney, boolean enabled, boolean maxSlots, Callback0 isCongratsDialogTriggeredByFollowIntro, int startDate) {
        this.onClick = 0; this.position = position; this.originToJourney = originToJourney; this.enabled = enabled; this.maxSlots = maxSlots; this.isCongratsDialogTriggeredByFollowIntro = isCongratsDialogTriggeredByFollowIntro; this.startDate = startDate;
    }

    @Override
    public final Object invoke(Object onStartNavigation, Object toDate) {
        ComposeContext BellScreen; int flags;
        switch (onClick) {
            case 0: BellScreen = (ComposeContext) onStartNavigation;
                ((Integer) toDate).getClass(); flags = ComposerUtils.updateFlags(this.startDate | 1);
                // startDate supplies the flags with bit 0 forced on, so 4 becomes 5.
                // originToJourney is passed as the second plain argument.
                LiveSettingsContent.VolumeOptionButton(this.position, this.originToJourney, flags, BellScreen, this.isCongratsDialogTriggeredByFollowIntro, this.enabled, this.maxSlots);
                break;
            default: BellScreen = (ComposeContext) onStartNavigation;
                ((Integer) toDate).getClass(); flags = ComposerUtils.updateFlags(this.originToJourney | 1);
                // Here originToJourney supplies the flags, again with bit 0 set, and startDate is
                // passed as the third argument.
                ProgressReportKt.SelectableCard(this.position, flags, this.startDate, BellScreen, this.isCongratsDialogTriggeredByFollowIntro, this.enabled, this.maxSlots);
                break;
        }
        return VoidResult.INSTANCE;
    }
}
