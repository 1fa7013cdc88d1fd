/*
 * Describes the course list screen as a ResultItem singleton: route "/courseList", name
 * "programList", id -1, a white status bar, light theme and a bottom bar, with no top bar, title
 * or subtitle. The screen values sit in blank static finals that the static block sets, and the
 * getters only read them.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

public final class CourseListRoute implements ResultItem {
  public static final boolean topLevel;
  
  public static final int id;
  
  public static final String path;
  
  public static final String name;
  
  public static final ColorScheme statusBarStyle;
  
  /**
   * INSTANCE is created before the static block runs, so a constructor would still see the blank
   * finals at their defaults (false, 0, null). The getters see the real values because they run
   * only after class initialization finishes.
   */
  public static final CourseListRoute INSTANCE = new CourseListRoute();
  
  @Override
  public final Integer getId() {
    return Integer.valueOf(this.id);
  }
  
  @Override
  public final String getName() {
    return this.name;
  }
  
  @Override
  public final String getVersion() {
    return "1";
  }
  
  @Override
  public final String getTitle(Bundle bundle) {
    return null;
  }
  
  /**
   * Returns false even though the static topLevel field is true; that field feeds hasBottomBar
   * instead.
   */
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
    return this.topLevel;
  }
  
  @Override
  public final String getSubtitle(Bundle bundle) {
    return null;
  }
  
  @Override
  public final String getRoute() {
    return this.path;
  }
  
  static {
    // Each blank final above must be assigned exactly once in this block, or the class does not
    // compile.
    statusBarStyle = BackgroundStyle.WHITE;
    topLevel = true;
    path = "/courseList";
    name = "programList";
    id = -1;
  }
}
