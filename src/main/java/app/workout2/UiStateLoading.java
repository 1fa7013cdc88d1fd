/*
 * Stateless UiState with a shared INSTANCE, holding no data.
 */
package app.workout2;

public final class UiStateLoading extends UiState {
   public static final UiStateLoading INSTANCE = new UiStateLoading();
}
