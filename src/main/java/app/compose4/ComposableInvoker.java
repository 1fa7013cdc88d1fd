/*
 * Composable callback that stores every argument of ComposeSectionsKt.ExpandableList and replays
 * that call when invoked with a Composer. The eight stored values are forwarded in constructor
 * order, followed by the composer and a flag word derived from the stored flags.
 */
package app.compose4;

import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.helpers.ComposeSectionsKt;
import app.workout.state.ExpandableListState;
import app.workout2.SessionSelection;
import core.Unit;
import functions.Function0;
import functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final ExpandableListState model;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showDivider;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final SessionSelection layout;
    public final Function0 content;
    /**
     * Base flag word fixed at construction; invoke ORs in 1 before forwarding it.
     */
    public final int flags;

    public ComposableInvoker(ExpandableListState expandableListState, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, SessionSelection sessionSelection, Function0 function03, int i) {
        this.model = expandableListState;
        this.showHeader = z;
        this.showFooter = z2;
        this.showDivider = z3;
        this.onClick = function0;
        this.onLongClick = function02;
        this.layout = sessionSelection;
        this.content = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer or the cast and unboxing above throw, but
        // its value is not forwarded. The low bit of the flags is always set, so stored flags 6
        // become 7 and 7 stays 7 before going through ComposerUtils.updateChangedFlags.
        ComposeSectionsKt.ExpandableList(this.model, this.showHeader, this.showFooter, this.showDivider, this.onClick, this.onLongClick, this.layout, this.content, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
