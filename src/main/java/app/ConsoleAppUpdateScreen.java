/*
 * Describes one screen's fixed display settings through the ResultItem methods. A shared INSTANCE
 * answers every query with a constant or a static field, so callers read route, name, style and
 * flags without building any state. The static block sets statusBarStyle and enabled once, when
 * the class loads, before any getter can return them.
 */
package app;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import android.os.Bundle;

import theme.BackgroundStyle;
import theme.BackgroundStyle;

import util.LaunchMode;

public final class ConsoleAppUpdateScreen implements ResultItem {
   public static final ConsoleAppUpdateScreen INSTANCE = new ConsoleAppUpdateScreen();
   public static final boolean enabled;
   public static final BackgroundStyle statusBarStyle;

   @Override
   public final String getVersion() {
      return "1";
   }

   @Override
   public final LaunchMode getLaunchMode() {
      return LaunchMode.DEFAULT;
   }

   @Override
   public final boolean isFullScreen() {
      // Returns enabled, which the static block sets to true, so this screen reports itself as
      // full screen.
      return enabled;
   }

   @Override
   public final BackgroundStyle getBackgroundStyle() {
      return statusBarStyle;
   }

   @Override
   public final String getName() {
      return "consoleAppUpdate";
   }

   @Override
   public final String getRoute() {
      return "/consoleAppUpdate";
   }

   static {
      statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
      enabled = true;
   }

   @Override
   public final String getSubtitle(Bundle bundle) {
      // The bundle is ignored: both subtitle and title come back null whatever it holds.
      return null;
   }

   @Override
   public final boolean hasBottomBar() {
      return false;
   }

   @Override
   public final ThemeMode getThemeMode() {
      return ThemeMode.LIGHT;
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
   public final String getTitle(Bundle bundle) {
      return null;
   }

   @Override
   public final boolean keepScreenOn() {
      return false;
   }

   @Override
   public final Integer getId() {
      // Returns null, so this screen carries no numeric id.
      return null;
   }
}
