/*
 * Composable callback holding twenty arguments for TrackerScreenKt.showDetailContent and replaying
 * that call when invoked with a Composer. Fields are forwarded in the order the constructor
 * assigns them, followed by the composer and a fixed flag value. The one-argument callback sits
 * among the no-argument ones.
 */
package app.compose4;

import app.compose3.RankInfoUiState;
import app.paywall.PaywallState;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.tracker.TrackerScreenKt;
import app.workout.state.ExpandableListState;
import app.workout2.SessionSelection;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import java.util.List;

public final class ContentListInvoker implements Function2 {
    public final ExpandableListState model;
    public final List items;
    /**
     * Second list, forwarded as showDetailContent's third argument right after items.
     */
    public final List getActionFooterId;
    public final RankInfoUiState callbacks;
    public final SessionSelection layout;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showDivider;
    public final boolean enabled;
    public final boolean selectable;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * The only one-argument callback, forwarded in the slot between onLongClick and onDismiss.
     */
    public final Function1 predicate;
    public final Function0 onDismiss;
    public final Function0 onSwipe;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    public final Function0 onRefresh;
    public final PaywallState animation;
    public final Function0 content;

    /**
     * Parameter order has to line up with showDetailContent's parameters, because invoke forwards
     * the fields by position. Swapping two Function0 arguments here would still compile but would
     * send each callback to the wrong slot.
     */
    public ContentListInvoker(ExpandableListState expandableListState, List list, List list2, RankInfoUiState rankInfoUiState, SessionSelection sessionSelection, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, PaywallState paywallState, Function0 function08, int i) {
        this.model = expandableListState;
        this.items = list;
        this.getActionFooterId = list2;
        this.callbacks = rankInfoUiState;
        this.layout = sessionSelection;
        this.showHeader = z;
        this.showFooter = z2;
        this.showDivider = z3;
        this.enabled = z4;
        this.selectable = z5;
        this.onClick = function0;
        this.onLongClick = function02;
        this.predicate = function1;
        this.onDismiss = function03;
        this.onSwipe = function04;
        this.onExpand = function05;
        this.onCollapse = function06;
        this.onRefresh = function07;
        this.animation = paywallState;
        this.content = function08;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flag word is the constant 9 run through ComposerUtils.updateChangedFlags, so it
        // stays the same whatever the incoming integer or the stored fields are.
        TrackerScreenKt.showDetailContent(this.model, this.items, this.getActionFooterId, this.callbacks, this.layout, this.showHeader, this.showFooter, this.showDivider, this.enabled, this.selectable, this.onClick, this.onLongClick, this.predicate, this.onDismiss, this.onSwipe, this.onExpand, this.onCollapse, this.onRefresh, this.animation, this.content, composer, ComposerUtils.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
