/*
 * Lazy-list item body for one exercise card. It looks up the card at the given index and creates a
 * dismiss state. When the card is visible, it ties that state to two launched effects, then draws
 * the card inside an animated lazy item. The card content comes from a ReorderableCardItem wrapped
 * as a composable lambda, which shares the dismiss state, host, index, scope and flag with this
 * item. If the composer reports neither the scope nor the index as changed and does not require
 * execution, all of this is skipped.
 */
package app.fenritor;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.bottomsheet.SuspendTask2;
import app.callbacks2.StatefulSuspendLambda;
import app.dismiss.DismissStates;
import app.dismiss.DismissValue;
import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ComposerUtils;
import app.runtime.MutableFlag;
import app.ui.tracker.TrackerScreenKt;

import composable.ComposableLambda;
import composable.ComposableLambdaKt;

import flow.StateFlow;

import functions.Function2;
import functions.SuspendFunction4;

import java.util.List;

import lang.Unit;

import material.OffsetState;

import ui.ResourceLoader;

public final class ScreenListItem implements SuspendFunction4 {

    /**
     * Holds ExerciseCardData entries read by the list index, so the index must be within range.
     */
    public final List items;
    public final ScreenHost host;
    public final ResourceLoader scope;
    public final MutableFlag state;

    public ScreenListItem(
        List items,
        ScreenHost host,
        ResourceLoader scope,
        MutableFlag state
    ) {
        this.items = items;
        this.host = host;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexObj, Object composerObj, Object changedObj) {
        LazyItemScope itemScopeParam = (LazyItemScope) itemScope;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;

        int changed = ((Number) changedObj).intValue();

        // Bits 6 describe the item scope. If neither bit is set, the composer is asked, and 4 is
        // recorded for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScopeParam) ? 4 : 2;
        }
        // Bits 48 do the same for the index: 32 means changed and 16 means unchanged.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The second argument is false only when changed & 147 equals 146, meaning bits 2, 16 and
        // 128 are set and bit 1 is clear.
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            ExerciseCardData cardData = (ExerciseCardData) items.get(index);
            // This group and the group opened in either branch are closed by the two endGroup
            // calls below. Each branch opens exactly one group, so the counts stay balanced.
            composer.startReplaceableGroup(167768072);
            // Created before the visibility branch so the effects and the card content use the
            // same dismiss state.
            OffsetState offsetState = DismissStates.rememberDismissState(composer);

            if (cardData.visible) {
                composer.startReplaceableGroup(167777402);
                ScreenHost host = this.host;
                StateFlow consoleFlow = host.getConsoleState();
                // Collected as state so the item recomposes when the console flow emits.
                Boolean connected = (Boolean) ComposerUtils.collectAsState(consoleFlow, composer, 0).getValue();
                boolean connectedValue = connected;

                // The effect lambda is rebuilt only when the dismiss state or the connection value
                // changed, or when nothing has been remembered yet.
                boolean shift =
                    (composer.changed(offsetState) | composer.changed(connectedValue));

                Object rememberedShift = composer.rememberedValue();
                if (shift || rememberedShift == ComposerConstants.EMPTY) {
                    Function2 shiftLambda = new StatefulSuspendLambda(offsetState, connectedValue, null, 3);
                    rememberedShift = shiftLambda;
                    composer.updateRememberedValue(shiftLambda);
                }

                // Keyed on the connection value, so the effect restarts whenever that value flips.
                ComposerUtils.LaunchedEffect(composer, connected, (Function2) rememberedShift);

                DismissValue dismissTarget = (DismissValue) offsetState.targetState.getValue();
                // The target's ordinal and the host identity both force a new dismiss lambda when
                // they change.
                boolean reset = composer.changed(dismissTarget.ordinal()) | composer.changedInstance(host);
                // The index counts as changed when bits 48 equal 32, or when those bits are
                // unknown and the composer reports a change. For example, changed & 112 of 16
                // gives 16 ^ 48 = 32, which is not above 32, so only reset can trigger.
                boolean triggerUpdates =
                    ((changed & 112 ^ 0x30) > 32 && composer.changed(index) || (changed & 48) == 32) | reset;

                Object rememberedDismiss = composer.rememberedValue();
                if (triggerUpdates || rememberedDismiss == ComposerConstants.EMPTY) {
                    Function2 dismissLambda = new SuspendTask2(dismissTarget, host, index, null);
                    rememberedDismiss = dismissLambda;
                    composer.updateRememberedValue(dismissLambda);
                }
                // Keyed on the dismiss target, so the remembered task runs again each time the
                // target value changes.
                ComposerUtils.LaunchedEffect(composer, dismissTarget, (Function2) rememberedDismiss);
            } else {
                composer.startReplaceableGroup(160067950);
            }

            composer.endGroup(false);

            Long timestamp = cardData.timestampMillis;
            ResourceLoader scopeLoader = this.scope;
            MutableFlag stateFlag = this.state;
            ScreenHost finalHost = this.host;
            ComposableLambda composableLambda =
                ComposableLambdaKt.composableLambda(
                    1361648846,
                    new ReorderableCardItem(cardData, finalHost, index, offsetState, scopeLoader, stateFlag),
                    composer
                );

            // Only the item-scope bits (changed & 14) are forwarded, combined with the constant
            // 1_572_864 mask.
            TrackerScreenKt.animatedLazyItem(
                itemScopeParam,
                this.scope,
                timestamp,
                null,
                false,
                null,
                composableLambda,
                composer,
                changed & 14 | 1_572_864
            );
            composer.endGroup(false);
        } else {
            // Nothing changed and execution is not required, so the previous output of this group
            // is reused.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
