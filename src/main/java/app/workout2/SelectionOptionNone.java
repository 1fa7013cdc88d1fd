/*
 * Stateless session selection with a shared INSTANCE for reuse.
 */
package app.workout2;

public final class SelectionOptionNone extends SessionSelection {
   public static final SelectionOptionNone INSTANCE = new SelectionOptionNone();
}
