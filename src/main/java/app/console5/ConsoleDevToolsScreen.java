/*
 * Singleton route description for a console developer tools screen at /consoleDevTools. It uses a
 * light theme, a white background and the default launch mode. It is not full screen, modal, a
 * dialog or secure, has no top bar, and reports no numeric id, title or subtitle.
 */
package app.console5;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;

import util.LaunchMode;

public final class ConsoleDevToolsScreen implements ResultItem {
   public static final ConsoleDevToolsScreen INSTANCE = new ConsoleDevToolsScreen();
   /**
    * Assigned once in the static initializer and returned by getBackgroundStyle.
    */
   public static final BackgroundStyle BACKGROUND;

   static {
      BACKGROUND = BackgroundStyle.WHITE;
   }

   @Override
   public Integer getId() {
      // Returns null where PunchToStartInstructionsScreen returns a number.
      return null;
   }

   @Override
   public String getName() {
      return "Console Dev Tools";
   }

   @Override
   public String getVersion() {
      return "1";
   }

   @Override
   public String getTitle(Bundle bundle) {
      return null;
   }

   @Override
   public boolean isFullScreen() {
      return false;
   }

   @Override
   public boolean isModal() {
      return false;
   }

   @Override
   public BackgroundStyle getBackgroundStyle() {
      return BACKGROUND;
   }

   @Override
   public LaunchMode getLaunchMode() {
      return LaunchMode.DEFAULT;
   }

   public boolean isDialog() {
      return false;
   }

   @Override
   public boolean hasTopBar() {
      return false;
   }

   @Override
   public ThemeMode getThemeMode() {
      return ThemeMode.LIGHT;
   }

   public boolean isSecure() {
      return false;
   }

   @Override
   public String getSubtitle(Bundle bundle) {
      return null;
   }

   @Override
   public String getRoute() {
      // Fixed route with no placeholder segments.
      return "/consoleDevTools";
   }
}
