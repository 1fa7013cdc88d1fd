/*
 * Memberless abstract base for SelectionOption, SelectionOptionNone and SelectionOptionOther.
 */
package app.workout2;

public abstract class SessionSelection {
}
