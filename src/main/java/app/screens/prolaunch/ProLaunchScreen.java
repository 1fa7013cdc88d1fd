/*
 * Describes the pro launch screen's fixed display settings through the ResultItem methods. A
 * shared INSTANCE answers every query with a constant, and the static block sets the status bar
 * style once, when the class loads. The screen reports no full screen, no top or bottom bar, no
 * modal mode, a light theme and no title, subtitle or id.
 */
package app.screens.prolaunch;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.DefaultBackgroundStyle;

import util.LaunchMode;

public final class ProLaunchScreen implements ResultItem {
   public static final ProLaunchScreen INSTANCE = new ProLaunchScreen();
   public static final DefaultBackgroundStyle statusBarStyle;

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
      return false;
   }

   @Override
   public final BackgroundStyle getBackgroundStyle() {
      // Returns PRIMARY, set in the static block, rather than the transparent style with dark
      // icons.
      return statusBarStyle;
   }

   @Override
   public final String getName() {
      return "proLaunch";
   }

   @Override
   public final String getRoute() {
      return "/proLaunch";
   }

   static {
      statusBarStyle = BackgroundStyle.PRIMARY;
   }

   @Override
   public final String getSubtitle(Bundle bundle) {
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
