/*
 * Compose callback bound to a PromptHandler. Kind 0 renders CommitToGoalContent and any other kind
 * renders WhatsNewContent.
 */
package app.membership;

import kotlin.Unit;

import app.runtime.b_2;
import app.runtime.t_2;

import app.ui.prompt.PromptHandler;
import app.ui.prompt.WhatsNewScreens;

import kotlin.jvm.functions.Function2;

public final class ViewAction implements Function2 {

    public final int kind;
	public final PromptHandler owner;

    public ViewAction(PromptHandler promptHandler, int i, int kind) {
        this.kind = kind;
        this.owner = promptHandler;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Number) changed).intValue();
                // The composer must be a t_2 and changed a Number, or the casts throw
                // ClassCastException.
                AnnualUpgradeScreens.CommitToGoalContent(this.owner, (t_2) composer, b_2.D(1));
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                WhatsNewScreens.WhatsNewContent(this.owner, (t_2) composer, b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
