/*
 * No-argument callback whose kind picks an action on owner: reset its state, launch a
 * StepContinuation in the state's scope, confirm, or cancel.
 */
package app.ui.screens;

import app.bottomsheet.StepContinuation;
import ax.b0_2;
import p00.d0_2;

public final class DispatchAction implements qx.a_2 {
    public final int kind;
    public final AggregateAdapter owner;

    public DispatchAction(AggregateAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.state.reset();
                return b0_2.a;
            case 1:
                // Kind 1 passes state, null and 9 to StepContinuation and hands the result to
                // d0_2.y together with the state's scope.
                LiveSettingsState state = this.owner.state;
                d0_2.y(state.scope, null, null, new StepContinuation(state, null, 9), 3);
                return b0_2.a;
            case 2:
                this.owner.callbacks.onConfirm.invoke();
                return b0_2.a;
            default:
                // onCancel may be null, in which case any kind outside 0 to 2 does nothing.
                qx.a_2 function0 = this.owner.callbacks.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                return b0_2.a;
        }
    }
}
