package app.invite.ui;

import app.animation2.Transitions;
import app.callbacks.RestartAction;
import app.filter.ResultItem;
import app.invite.state.InviteState;
import app.runtime.BadgeAdapter2;
import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;
import app.runtime.RestartScope;

import composables.LambdaHolders;

import app.compose.lambda.ContentLambda;

import flow.StateHolder;
import flow.StateHolders;

import java.util.List;

public final class InviteSheetHost {
    public InviteState addPauseCounterActivityPermission;
    public final StateHolder originToJourney = StateHolders.create(null);


    /**
     * Shows the animated sheet content only when a state and item are present and the item passes
     * the include and exclude lists.
     */
    public final void Content(final ResultItem enabled, ComposeContext composer, final int changedFlags) {
        composer.startGroup(-363050552);
        // Marks whether enabled or this changed, bit value 4 versus 2 and 32 versus 16, so
        // unchanged inputs can skip recomposition.
        int rgbeSrcRect = changedFlags | (composer.changed(enabled) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldCompose(rgbeSrcRect & 1, (rgbeSrcRect & 19) != 18)) {
            BadgeAdapter2 setScreenshot = ComposerUtils.observe(originToJourney, composer, 0); final InviteState inviteState = (InviteState) setScreenshot.getValue(); boolean visible; if (inviteState != null && enabled != null) {
                // shown when listed, or when nothing is listed and the item is not excluded
                List includedItems = inviteState.originToJourney; List excludedItems = inviteState.maxItems; boolean excluded = excludedItems.contains(enabled); if (!includedItems.contains(enabled) && (!includedItems.isEmpty() || excluded)) {
                    visible = false;
                } else {
                    visible = true;
                }
            } else {
                visible = false;
            }
            androidx.compose.animation.b_2.b(visible, null, Transitions.primaryEnter(null, null, 3).plus(Transitions.secondaryEnter(null, 3)), Transitions.primaryExit(null, null, 3).plus(Transitions.secondaryExit(null, 3)), null, LambdaHolders.create(1281300464, new ContentLambda(9, this, setScreenshot), composer), composer, 200064, 18);
        } else {
            composer.skipGroup();
        } RestartScope scope = composer.endGroup();
        if (scope != null) {
            // Stores a restart action so this group can recompose later with the same item and
            // flags.
            scope.block = new RestartAction(this, enabled, changedFlags, 29);
        }
    }
}
