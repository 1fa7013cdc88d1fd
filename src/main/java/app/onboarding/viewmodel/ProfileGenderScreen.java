/*
 * Describes the profile gender onboarding screen as one shared ResultItem: route "/profileGender",
 * light theme and light background, no top or bottom bar, not modal or full screen, and no title,
 * subtitle or id.
 */
package app.onboarding.viewmodel;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.Theme;

import util.LaunchMode;

public final class ProfileGenderScreen implements ResultItem {
    /**
     * Single shared instance; callers use INSTANCE rather than building new screens.
     */
    public static final ProfileGenderScreen INSTANCE = new ProfileGenderScreen();
    /**
     * Declared as Theme but holding BackgroundStyle.LIGHT, which getBackgroundStyle casts back.
     */
    public static final Theme theme = BackgroundStyle.LIGHT;
    @Override public Integer getId() { return null; }
    @Override public String getName() { return "Profile Gender"; }
    @Override public String getVersion() { return "1"; }
    /**
     * Returns null whatever the bundle holds, as getSubtitle does.
     */
    @Override public String getTitle(Bundle bundle) { return null; }
    @Override public boolean hasTopBar() { return false; }
    @Override public boolean isModal() { return false; }
    /**
     * The cast succeeds because the field was set from a BackgroundStyle constant; assigning
     * another Theme there would make this throw ClassCastException.
     */
    @Override public BackgroundStyle getBackgroundStyle() { return (BackgroundStyle) theme; }
    @Override public LaunchMode getLaunchMode() { return LaunchMode.DEFAULT; }
    @Override public boolean isFullScreen() { return false; }
    @Override public boolean keepScreenOn() { return false; }
    @Override public ThemeMode getThemeMode() { return ThemeMode.LIGHT; }
    @Override public boolean hasBottomBar() { return false; }
    @Override public String getSubtitle(Bundle bundle) { return null; }
    @Override public String getRoute() { return "/profileGender"; }
}
