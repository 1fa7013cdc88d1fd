/*
 * A back callback that reads its action from callbackState on every press, so whatever Function0
 * is stored there at that moment is the one invoked. Its initial enabled state comes from the
 * constructor.
 */
package app.compose2;

import androidx.activity.OnBackPressedCallback;

import app.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class LazyBackCallback extends OnBackPressedCallback {
    public final b1_2 callbackState;

    public LazyBackCallback(
        boolean enabled,
        b1_2 callbackState
    ) {
        super(enabled);
        this.callbackState = callbackState;
    }

    @Override
    public final void handleOnBackPressed() {
        Function0 action = (Function0) callbackState.getValue();
        action.invoke();
    }
}
