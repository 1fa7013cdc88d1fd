/*
 * Stateless opponent choice with a shared INSTANCE for reuse.
 */
package app.workout2;

public final class RandomOpponent extends OpponentChoice {
   public static final RandomOpponent INSTANCE = new RandomOpponent();
}
