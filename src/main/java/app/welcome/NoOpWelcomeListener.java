/*
 * Implements WelcomeListener with empty bodies, so every callback has no effect.
 */
package app.welcome;

public final class NoOpWelcomeListener implements WelcomeListener {

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onSkip() {
    }
}
