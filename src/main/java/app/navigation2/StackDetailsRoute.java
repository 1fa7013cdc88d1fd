/*
 * Describes the stack details screen as a ResultItem singleton with route pattern
 * "/stackDetails/{id}" and name "stackDetails". It has a white status bar and a light theme, and
 * no id, top bar or bottom bar. The static path method fills the {id} placeholder to give the
 * concrete destination.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

public final class StackDetailsRoute implements ResultItem {
  public static final StackDetailsRoute INSTANCE = new StackDetailsRoute();
  
  public static final ColorScheme statusBarStyle = BackgroundStyle.WHITE;
  
  @Override
  public final Integer getId() {
    // There is no numeric id: getId returns null rather than a value such as -1.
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
    return "/stackDetails/{id}";
  }

  /**
   * The concrete path for one stack, e.g. "/stackDetails/12".
   */
  public static String path(String id) {
    // The id is appended as is, with no URL encoding, so it must already be a single path segment.
    // A "/" inside it would add a segment, and the path would no longer match the pattern.
    return "/stackDetails/" + id;
  }
}
