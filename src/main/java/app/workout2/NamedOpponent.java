/*
 * UiState variant carrying a name string, stored without checks.
 */
package app.workout2;

public final class NamedOpponent extends UiState {
   public final String name;

   public NamedOpponent(String name) {
      this.name = name;
   }
}
