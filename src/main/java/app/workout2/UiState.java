/*
 * Memberless abstract base for UI states such as IdleState, LoadDone and NamedOpponent.
 */
package app.workout2;

public abstract class UiState {
}
