/*
 * Describes the password-login destination as a singleton ResultItem: route /passwordLogin, id
 * 151, name passwordInput, version 1, blue theme and transparent background. Its label and
 * description are null. It reports enabled, not modal and not transient, keeps the bottom
 * navigation shown, requires no authentication and uses the default launch mode.
 */
package app.signup;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import util.LaunchMode;

import theme.BackgroundStyle;

public final class PasswordInputConfig implements ResultItem {

    public static final PasswordInputConfig INSTANCE = new PasswordInputConfig();

    public static final ThemeMode color = ThemeMode.BLUE;

    public static final BackgroundStyle statusBarColor = BackgroundStyle.TRANSPARENT;

    /**
     * Assigned true in the static block; isEnabled returns it.
     */
    public static final boolean enabled;

    static {
        enabled = true;
    }

    @Override
    public String getRoute() {
        return "/passwordLogin";
    }

    /**
     * Returns null whatever the bundle, including a null one.
     */
    public String getLabel(Bundle bundle) {
        return null;
    }

    public String getDescription(Bundle bundle) {
        return null;
    }

    /**
     * The id is boxed as an Integer; 151 falls in the range Integer.valueOf caches, so every call
     * returns the same object.
     */
    @Override
    public Integer getId() {
        return 151;
    }

    @Override
    public String getName() {
        return "passwordInput";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isModal() {
        return false;
    }

    public ThemeMode getThemeMode() {
        return color;
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return statusBarColor;
    }

    @Override
    public LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    public boolean hideBottomNav() {
        return false;
    }

    public boolean isTransient() {
        return false;
    }

    public boolean requiresAuth() {
        return false;
    }
}
