/*
 * Shows an animated invite sheet for one item, driven by the InviteState held in originToJourney.
 * Content collects that flow as Compose state, decides visibility from the state's lists, and
 * passes the state to the sheet content. Emitting a new value recomposes it.
 */
package app.invite.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.filter.ResultItem;
import app.invite.state.InviteState;
import app.runtime.ComposerUtils;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

public final class InviteSheetHost {
    public InviteState addPauseCounterActivityPermission;
    /**
     * The flow starts as null, so nothing shows until a state is set.
     */
    public final MutableStateFlow<InviteState> originToJourney = StateFlowKt.MutableStateFlow(null);


    public final void Content(final ResultItem enabled, Composer composer, final int changedFlags) {
        composer = composer.startRestartGroup(-363050552);
        // Bit 4 or 2 records whether enabled changed, and bit 32 or 16 whether this did.
        int rgbeSrcRect = changedFlags | (composer.changed(enabled) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        // The body is skipped only when (flags & 19) equals 18, meaning both arguments are
        // unchanged and bit 0 is clear, and the composer allows skipping. For example,
        // changedFlags 0 with both arguments unchanged gives 2 | 16 = 18.
        if ((rgbeSrcRect & 19) != 18 || !composer.getSkipping()) {
            State<InviteState> setScreenshot = ComposerUtils.collectAsState(originToJourney, composer, 0); final InviteState inviteState = (InviteState) setScreenshot.getValue(); boolean visible; if (inviteState != null && enabled != null) {
                // shown when listed, or when nothing is listed and the item is not excluded
                List includedItems = inviteState.originToJourney; List excludedItems = inviteState.maxItems; boolean excluded = excludedItems.contains(enabled); if (!includedItems.contains(enabled) && (!includedItems.isEmpty() || excluded)) {
                    // With an empty include list and an exclude list of [A], item A is hidden and
                    // item B is shown. With an include list of [B], only B shows.
                    visible = false;
                } else {
                    visible = true;
                }
            } else {
                visible = false;
            }
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, InviteSheetTransitions.sheetEnterTransition(), InviteSheetTransitions.sheetExitTransition(), null, InviteSheetTransitions.sheetContent(this, setScreenshot), composer, 200064, 18);
        } else {
            composer.skipToGroupEnd();
        } ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a recompose callback that calls Content again with the same item and with
            // bit 0 forced on.
            scope.updateScope((c, i) -> { Content(enabled, c, ComposerUtils.updateChangedFlags(changedFlags | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
