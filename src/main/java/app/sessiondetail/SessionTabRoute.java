/*
 * Adds no fields or methods to SessionTab. The four constants are separate objects created when
 * the class initializes.
 */
package app.sessiondetail;

public final class SessionTabRoute extends SessionTab {
    public static final SessionTabRoute INSTANCE = new SessionTabRoute();
    public static final SessionTabRoute SECOND_TAB = new SessionTabRoute();
    public static final SessionTabRoute THIRD_TAB = new SessionTabRoute();
    public static final SessionTabRoute FOURTH_TAB = new SessionTabRoute();
}
