/*
 * Turns a prompt handler into a no-argument callback: kind 0 confirms and any other kind cancels.
 */
package app.ui.prompt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PromptAction implements Function0 {
    public final int kind;
    public final PromptHandler handler;

    public PromptAction(PromptHandler promptHandler, int i) {
        this.kind = i;
        this.handler = promptHandler;
    }

    @Override // qx.Function0
    public final Object invoke() {
        // Only 0 confirms; every other kind, including a mistyped one, cancels.
        switch (this.kind) {
            case 0:
                this.handler.onConfirm();
                break;
            default:
                this.handler.onCancel();
                break;
        }
        return Unit.INSTANCE;
    }
}
