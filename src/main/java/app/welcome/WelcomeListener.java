/*
 * Callbacks for the three welcome actions: dismiss, confirm and skip.
 */
package app.welcome;

public interface WelcomeListener {
    void onDismiss();

    void onConfirm();

    void onSkip();
}
