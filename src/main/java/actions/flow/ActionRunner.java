/*
 * Compose calls this two-argument callback with a Composer and an Integer, and it re-runs one of
 * two composable flows on a stored panel state and session store. The kind value picks the flow: 0
 * runs FieldFilter.runFlow and any other value runs runFlowSecondary. Each call returns Unit.
 */
package actions.flow;

import kotlin.Unit;

import app.panel.PanelState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.SessionStore;

import kotlin.jvm.functions.Function2;

import app.fields.FieldFilter;

public final class ActionRunner implements Function2 {
    public final int kind;
    public final PanelState panelState;
    public final SessionStore sessionStore;

    /**
     * The third argument i is not stored; only i2 is kept, as kind.
     */
    public ActionRunner(PanelState panelState, SessionStore sessionStore, int i, int i2) {
        this.kind = i2;
        this.panelState = panelState;
        this.sessionStore = sessionStore;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The second argument must be a non-null Integer, or the cast and getClass call below
        // throw. Its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Both branches build their flags from the constant 1, not from any stored value,
                // so they pass the same result.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FieldFilter.runFlow(this.panelState, this.sessionStore, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                FieldFilter.runFlowSecondary(this.panelState, this.sessionStore, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
