package app.events;

import app.ui.onboarding.DateUtils;

/**
 * Main navigation tabs, each a single shared instance compared by identity; adding a tab means
 * adding a constant here.
 */
public final class MainTab extends DateUtils {
    public static final MainTab home = new MainTab();
    public static final MainTab workouts = new MainTab();
    public static final MainTab progress = new MainTab();
    public static final MainTab profile = new MainTab();
    public static final MainTab settings = new MainTab();
    public static final MainTab stats = new MainTab();
    public static final MainTab community = new MainTab();
}
