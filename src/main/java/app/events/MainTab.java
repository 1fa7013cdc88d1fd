/*
 * A fixed set of shared values: seven tabs, then three sign-in outcomes. The class has no equals
 * override, so two values match only when they are the same instance.
 */
package app.events;

public final class MainTab {
    /**
     * Use these instances only; a newly constructed MainTab equals none of them.
     */
    public static final MainTab home = new MainTab();
    public static final MainTab workouts = new MainTab();
    public static final MainTab progress = new MainTab();
    public static final MainTab profile = new MainTab();
    public static final MainTab settings = new MainTab();
    public static final MainTab stats = new MainTab();
    public static final MainTab community = new MainTab();
    // The sign-in outcomes that Auth0Manager and AuthCallback post in an AuthAppEvent.
    public static final MainTab LOGGED_OUT = new MainTab();
    public static final MainTab PASSWORD_RESET_SENT = new MainTab();
    public static final MainTab PASSWORD_RESET_FAILED = new MainTab();
}
