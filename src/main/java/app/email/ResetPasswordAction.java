/*
 * Runs one of several zero-argument actions on an EmailViewModel, chosen by the case index fixed
 * at construction, and returns Unit so it can serve as a Kotlin Function0 callback.
 */
package app.email;

import app.workout2.LoadDone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetPasswordAction implements Function0 {
    public final int caseIndex;
    public final EmailViewModel owner;

    public ResetPasswordAction(EmailViewModel owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Indexes 1 and 2 make the same navigation call. Any index other than 0, 1 or 2, including
        // a negative one, reaches the default branch.
        switch (this.caseIndex) {
            case 0:
                this.owner.submit();
                break;
            case 1:
                this.owner.getNavigationManager().runOnMain(null);
                break;
            case 2:
                this.owner.getNavigationManager().runOnMain(null);
                break;
            default:
                MutableStateFlow n = this.owner.getStatusState();
                n.getClass();
                // The default branch overwrites whatever status the flow held with LoadDone.
                n.setValue(LoadDone.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
