package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

/**
 * Stack details screen; its id argument is a path segment and it has no numeric route id.
 */
public final class StackDetailsRoute implements ResultItem {
  public static final StackDetailsRoute INSTANCE = new StackDetailsRoute();
  
  public static final ColorScheme statusBarStyle = BackgroundStyle.WHITE;
  
  @Override
  public final Integer getId() {
    return null;
  }
  
  @Override
  public final String getName() {
    return "stackDetails";
  }
  
  @Override
  public final String getVersion() {
    return "1";
  }
  
  @Override
  public final String describeArguments(Bundle bundle) {
    return null;
  }
  
  @Override
  public final boolean isTopLevel() {
    return false;
  }
  
  @Override
  public final boolean isModal() {
    return false;
  }
  
  @Override
  public final BackgroundStyle getStatusBarStyle() {
    return this.statusBarStyle;
  }
  
  @Override
  public final LaunchMode getOrientation() {
    return LaunchMode.DEFAULT;
  }
  
  @Override
  public final boolean isOverlay() {
    return false;
  }
  
  @Override
  public final boolean isSwipeBackEnabled() {
    return false;
  }
  
  @Override
  public final ThemeMode getThemeMode() {
    return ThemeMode.LIGHT;
  }
  
  @Override
  public final boolean isPersistent() {
    return false;
  }
  
  @Override
  public final String describeExtras(Bundle bundle) {
    return null;
  }
  
  @Override
  public final String getPath() {
    return "/stackDetails/{id}";
  }
}
