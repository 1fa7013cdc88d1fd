/*
 * Describes the multiple-consoles bottom sheet as a ResultItem: id 111, name
 * "multipleConsolesBottomSheet", a top bar, a transparent status bar with dark icons, a light
 * theme, no bottom bar and no title. Unlike most routes here it has no INSTANCE singleton, so
 * callers create their own instances; every instance returns the same values.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.TransparentDarkBackground;
import util.LaunchMode;

public final class MultipleConsolesRoute implements ResultItem {
  public static final TransparentDarkBackground statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
  
  public static final boolean topLevel = true;
  
  @Override
  public final Integer getId() {
    return Integer.valueOf(111);
  }
  
  @Override
  public final String getName() {
    return "multipleConsolesBottomSheet";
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
    // Returns the static topLevel constant, which is true.
    return this.topLevel;
  }
  
  @Override
  public final boolean isModal() {
    return false;
  }
  
  @Override
  public final BackgroundStyle getBackgroundStyle() {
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
    // The route carries a source query argument, for example
    // "/multipleConsolesBottomSheet?source=home" once the placeholder is filled.
    return "/multipleConsolesBottomSheet?source={source}";
  }
}
