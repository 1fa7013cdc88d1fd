/*
 * Describes the settings screen as a ResultItem singleton: id 901, name "settings", route
 * "/settings", a white status bar, a light theme and the default launch mode, with no top bar,
 * bottom bar, title or subtitle. Every getter returns a constant, so the instance holds no state
 * and INSTANCE can be shared.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

public final class SettingsRoute implements ResultItem {
  public static final SettingsRoute INSTANCE = new SettingsRoute();
  
  public static final ColorScheme statusBarStyle = BackgroundStyle.WHITE;
  
  @Override
  public final Integer getId() {
    return Integer.valueOf(901);
  }
  
  @Override
  public final String getName() {
    return "settings";
  }
  
  @Override
  public final String getVersion() {
    return "1";
  }
  
  @Override
  public final String getTitle(Bundle bundle) {
    return null;
  }
  
  @Override
  public final boolean hasTopBar() {
    return false;
  }
  
  @Override
  public final boolean isModal() {
    return false;
  }
  
  @Override
  public final BackgroundStyle getBackgroundStyle() {
    // statusBarStyle is a static field read through this. It is set during class initialization,
    // after INSTANCE is created but before any getter can be called on it.
    return this.statusBarStyle;
  }
  
  @Override
  public final LaunchMode getLaunchMode() {
    return LaunchMode.DEFAULT;
  }
  
  @Override
  public final boolean isFullScreen() {
    return false;
  }
  
  @Override
  public final boolean keepScreenOn() {
    return false;
  }
  
  @Override
  public final ThemeMode getThemeMode() {
    return ThemeMode.LIGHT;
  }
  
  @Override
  public final boolean hasBottomBar() {
    return false;
  }
  
  @Override
  public final String getSubtitle(Bundle bundle) {
    return null;
  }
  
  @Override
  public final String getRoute() {
    return "/settings";
  }
}
