/*
 * Describes the paywall screen as a ResultItem singleton: id 122, name "paywall", a top bar, a
 * transparent status bar with dark icons, a light theme, the default launch mode, and no bottom
 * bar, title or subtitle.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import theme.BackgroundStyle;
import theme.TransparentDarkBackground;
import util.LaunchMode;

public final class PaywallRoute implements ResultItem {
  public static final PaywallRoute INSTANCE = new PaywallRoute();
  
  public static final TransparentDarkBackground statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
  
  public static final boolean topLevel = true;
  
  @Override
  public final Integer getId() {
    // The id is boxed because the interface returns Integer, which also lets other routes return
    // null.
    return Integer.valueOf(122);
  }
  
  @Override
  public final String getName() {
    return "paywall";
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
    // The isGen2Mode placeholder comes right after "?" with no name= prefix, unlike the source
    // argument of the consoles sheet.
    return "/paywall?{isGen2Mode}";
  }
}
