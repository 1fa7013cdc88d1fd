/*
 * Function2 callback that redraws AmountView for a stored amount and enabled flag, using the
 * Composer given as its first argument.
 */
package app.compose.lambda2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

import widgets.ClosableKt;

public final class FloatLambda implements Function2 {
    public final float amount;
    public final boolean enabled;
    public final int changedFlags;

    public FloatLambda(float amount, boolean enabled, int changedFlags) {
        this.amount = amount;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before updateFlags, so a stored changedFlags of 6 becomes 7.
        int flags = ComposerUtils.updateFlags(this.changedFlags | 1);
        ClosableKt.AmountView(this.amount, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
