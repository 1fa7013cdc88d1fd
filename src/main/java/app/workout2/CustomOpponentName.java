/*
 * Opponent choice carrying a caller-supplied name, stored as given without checks.
 */
package app.workout2;

public final class CustomOpponentName extends OpponentChoice {
   public final String name;

   public CustomOpponentName(String name) {
      this.name = name;
   }
}
