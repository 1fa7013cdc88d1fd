/*
 * Describes the live workout screen as a ResultItem singleton: route "/liveWorkout", name "Live
 * Workout" and no id. It is modal, with a top bar, a transparent status bar, landscape launch
 * mode, keep-screen-on, a light theme and no bottom bar. The boolean flags and the orientation are
 * static final constants that the getters return.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.TransparentBackground;
import util.LaunchMode;

public final class LiveWorkoutRoute implements ResultItem {
  public static final LiveWorkoutRoute INSTANCE = new LiveWorkoutRoute();
  
  public static final TransparentBackground statusBarStyle = BackgroundStyle.TRANSPARENT;
  
  public static final boolean topLevel = true;
  
  public static final LaunchMode orientation = LaunchMode.LANDSCAPE;
  
  public static final boolean swipeBackEnabled = true;
  
  public static final boolean modal = true;
  
  @Override
  public final Integer getId() {
    // The id is null, not a number, so callers must handle a missing id for this route.
    return null;
  }
  
  @Override
  public final String getName() {
    return "Live Workout";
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
    return this.topLevel;
  }
  
  @Override
  public final boolean isModal() {
    return this.modal;
  }
  
  @Override
  public final BackgroundStyle getBackgroundStyle() {
    return this.statusBarStyle;
  }
  
  @Override
  public final LaunchMode getLaunchMode() {
    return this.orientation;
  }
  
  @Override
  public final boolean isFullScreen() {
    return false;
  }
  
  @Override
  public final boolean keepScreenOn() {
    // Returns true. The value comes from the swipeBackEnabled constant, so changing that constant
    // also changes this flag.
    return this.swipeBackEnabled;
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
    return "/liveWorkout";
  }
}
