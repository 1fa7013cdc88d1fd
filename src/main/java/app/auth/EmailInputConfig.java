/*
 * A singleton ResultItem that describes the email login entry: id 150, name "emailInput", version
 * "1" and route "/emailLogin", shown with the blue theme mode on a transparent background in the
 * default launch mode. The getters return fixed values, and both Bundle-taking getters return null
 * whatever bundle is passed.
 */
package app.auth;

import util.LaunchMode;

import android.os.Bundle;

import theme.TransparentBackground;
import theme.BackgroundStyle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.filter.ThemeMode;

public final class EmailInputConfig implements ResultItem {
   public static final ThemeMode ACCENT_COLOR;
   public static final TransparentBackground BACKGROUND_COLOR;
   /**
    * Static fields initialize in textual order, so INSTANCE is built before the static block sets
    * the two colors; the getters read them at call time, so the constructor must not read them.
    */
   public static final EmailInputConfig INSTANCE = new EmailInputConfig();
   public static final boolean IS_ENABLED = true;

   @Override
   public Integer getId() {
      return 150;
   }

   @Override
   public String getName() {
      return "emailInput";
   }

   @Override
   public String getVersion() {
      return "1";
   }

   @Override
   public String getTitle(Bundle bundle) {
      return null;
   }

   public boolean isEnabled() {
      return IS_ENABLED;
   }

   @Override
   public boolean isFullScreen() {
      return false;
   }

   @Override
   public BackgroundStyle getBackgroundStyle() {
      return (BackgroundStyle)BACKGROUND_COLOR;
   }

   @Override
   public LaunchMode getLaunchMode() {
      return LaunchMode.DEFAULT;
   }

   public boolean hidesBottomBar() {
      return false;
   }

   public boolean requiresLogin() {
      return false;
   }

   @Override
   public ThemeMode getThemeMode() {
      return (ThemeMode)ACCENT_COLOR;
   }

   @Override
   public boolean keepScreenOn() {
      return false;
   }

   @Override
   public String getSubtitle(Bundle bundle) {
      return null;
   }

   @Override
   public String getRoute() {
      return "/emailLogin";
   }

   static {
      ACCENT_COLOR = (ThemeMode)ThemeMode.BLUE;
      BACKGROUND_COLOR = BackgroundStyle.TRANSPARENT;
   }
}
