/*
 * Session selection with three shared instances that differ only by identity, so compare them with
 * ==.
 */
package app.workout2;

public final class SelectionOption extends SessionSelection {
   public static final SelectionOption first = new SelectionOption();
   public static final SelectionOption second = new SelectionOption();
   public static final SelectionOption third = new SelectionOption();
}
