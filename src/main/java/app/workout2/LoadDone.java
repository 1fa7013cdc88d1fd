/*
 * Stateless UiState with a shared INSTANCE, holding no data.
 */
package app.workout2;

public final class LoadDone extends UiState {
   public static final LoadDone INSTANCE = new LoadDone();
}
