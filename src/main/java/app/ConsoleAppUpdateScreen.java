package app;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import android.os.Bundle;

import theme.BackgroundStyle;
import theme.PageInfoAdapter;

import util.LaunchMode;

/**
 * Route descriptor for the console app update screen; a single shared instance is used.
 */
public final class ConsoleAppUpdateScreen implements ResultItem {
   public static final ConsoleAppUpdateScreen INSTANCE = new ConsoleAppUpdateScreen();
   public static final boolean enabled;
   public static final PageInfoAdapter statusBarStyle;

   @Override
   public final String m() {
      return "1";
   }

   @Override
   public final LaunchMode r() {
      return LaunchMode.DEFAULT;
   }

   @Override
   public final boolean s() {
      // Reports the static flag, which the static block sets to true.
      return enabled;
   }

   @Override
   public final BackgroundStyle q() {
      return statusBarStyle;
   }

   @Override
   public final String getName() {
      return "consoleAppUpdate";
   }

   @Override
   public final String x() {
      return "/consoleAppUpdate";
   }

   static {
      // These static fields are assigned once here, before any instance method can read them.
      statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
      enabled = true;
   }

   @Override
   public final String w(Bundle bundle) {
      // No argument-dependent value is produced from the bundle.
      return null;
   }

   @Override
   public final boolean v() {
      return false;
   }

   @Override
   public final ThemeMode u() {
      return ThemeMode.LIGHT;
   }

   @Override
   public final boolean o() {
      return false;
   }

   @Override
   public final boolean p() {
      return false;
   }

   @Override
   public final String n(Bundle bundle) {
      return null;
   }

   @Override
   public final boolean t() {
      return false;
   }

   @Override
   public final Integer getId() {
      // No numeric id is assigned to this screen.
      return null;
   }
}
