package app.screens.prolaunch;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.DefaultBackgroundStyle;

import util.LaunchMode;

/**
 * Route descriptor for the pro launch screen, shared through INSTANCE.
 */
public final class ProLaunchScreen implements ResultItem {
   public static final ProLaunchScreen INSTANCE = new ProLaunchScreen();
   public static final DefaultBackgroundStyle statusBarStyle;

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
      // Unlike the console update and survey screens, this flag is fixed at false here.
      return false;
   }

   @Override
   public final BackgroundStyle q() {
      // Uses the primary background style rather than a transparent one.
      return statusBarStyle;
   }

   @Override
   public final String getName() {
      return "proLaunch";
   }

   @Override
   public final String x() {
      return "/proLaunch";
   }

   static {
      // Set once when the class initializes.
      statusBarStyle = BackgroundStyle.PRIMARY;
   }

   @Override
   public final String w(Bundle bundle) {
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
      return null;
   }
}
