/*
 * A route descriptor for the profile birthday page, kept as a single shared instance. It has a
 * fixed name, version "1" and route "/profileBirthday", no id, no title or subtitle, no top or
 * bottom bar and no full-screen or modal display. It uses the light background, the light theme
 * mode and the default launch mode.
 */
package app.profile4;

import util.LaunchMode;

import android.os.Bundle;

import theme.BackgroundStyle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

public final class ProfileBirthdayPage implements ResultItem {

    /**
     * getBackgroundStyle returns this constant, BackgroundStyle.LIGHT, stored under the type
     * theme.Theme.
     */
    public static final theme.Theme theme = BackgroundStyle.LIGHT;

    /**
     * The class has no instance state, so this one instance serves every caller.
     */
    public static final ProfileBirthdayPage INSTANCE = new ProfileBirthdayPage();

    @Override
    public final String getName() {
        return "Profile Birthday";
    }

    @Override
    public final Integer getId() {
        // A null id means the page has no numeric identifier, unlike the welcome page's 100.
        return null;
    }

    @Override
    public final String getVersion() {
        return "1";
    }

    /**
     * The Bundle is ignored, and the title is null for every argument.
     */
    @Override
    public final String getTitle(Bundle bundle) {
        return null;
    }

    @Override
    public final boolean hasTopBar() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final theme.BackgroundStyle getBackgroundStyle() {
        return theme;
    }

    @Override
    public final util.LaunchMode getLaunchMode() {
        return LaunchMode.DEFAULT;
    }

    @Override
    public final boolean hasBottomBar() {
        return false;
    }

    @Override
    public final boolean isModal() {
        return false;
    }

    @Override
    public final ThemeMode getThemeMode() {
        return ThemeMode.LIGHT;
    }

    public final boolean isSecure() {
        return false;
    }

    @Override
    public final String getSubtitle(Bundle bundle) {
        return null;
    }

    @Override
    public final String getRoute() {
        // The value returned here is the path string for this page.
        return "/profileBirthday";
    }
}
