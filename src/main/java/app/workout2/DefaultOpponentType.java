/*
 * Stateless opponent choice with a shared INSTANCE for reuse.
 */
package app.workout2;

public final class DefaultOpponentType extends OpponentChoice {
   public static final DefaultOpponentType INSTANCE = new DefaultOpponentType();
}
