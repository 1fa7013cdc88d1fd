/*
 * Two-argument Kotlin callback that renders reset-password UI for an EmailViewModel. Case 0 calls
 * showResetPasswordContent and any other index calls showResetPasswordForm, each given the first
 * argument cast to t_2 and c1.b_2.D(1) as the last argument.
 */
package app.email;

import app.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resetpassword.ResetPasswordContentKt;

public final class ResetPasswordContent implements Function2 {
    public final int caseIndex;
    public final EmailViewModel owner;

    /**
     * The middle int is ignored; only the third argument becomes the case index.
     */
    public ResetPasswordContent(EmailViewModel owner, int i, int i2) {
        this.caseIndex = i2;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The second argument is cast to Number and then discarded, so a non-numeric
                // second argument still throws ClassCastException.
                t_2 composer = (t_2) obj;
                ((Number) obj2).intValue();
                ResetPasswordContentKt.showResetPasswordContent(this.owner, composer, c1.b_2.D(1));
                break;
            default:
                t_2 composer2 = (t_2) obj;
                ((Number) obj2).intValue();
                ResetPasswordContentKt.showResetPasswordForm(this.owner, composer2, c1.b_2.D(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
