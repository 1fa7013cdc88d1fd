/*
 * Stateless UiState with a shared INSTANCE for reuse.
 */
package app.workout2;

public final class IdleState extends UiState {
   public static final IdleState INSTANCE = new IdleState();
}
