/*
 * Stateless session selection with a shared INSTANCE for reuse.
 */
package app.workout2;

public final class SelectionOptionOther extends SessionSelection {
   public static final SelectionOptionOther INSTANCE = new SelectionOptionOther();
}
