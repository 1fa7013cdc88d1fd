/*
 * Describes one fixed screen route as a ResultItem singleton. Every method returns a constant or a
 * static field, so the answers never vary by instance or by the Bundle passed in. The static
 * initializer fills the four static finals once, and the id, background style and bottom-bar flag
 * are read from them.
 */
package app.remote2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.ColorScheme;

import util.LaunchMode;

public final class ChallengeListRoute implements ResultItem {
   public static final ChallengeListRoute INSTANCE;
   public static final int id;
   public static final ColorScheme color;
   public static final boolean visible;

   @Override
   public boolean isFullScreen() {
      return false;
   }

   @Override
   public boolean hasBottomBar() {
      return visible;
   }

   @Override
   public String getRoute() {
      return "/challengeList";
   }

   @Override
   public String getTitle(Bundle bundle) {
      return null;
   }

   @Override
   public Integer getId() {
      return id;
   }

   @Override
   public String getName() {
      return "challengeList";
   }

   @Override
   public boolean hasTopBar() {
      return false;
   }

   @Override
   public boolean keepScreenOn() {
      return false;
   }

   @Override
   public BackgroundStyle getBackgroundStyle() {
      return color;
   }

   @Override
   public ThemeMode getThemeMode() {
      return ThemeMode.LIGHT;
   }

   @Override
   public boolean isModal() {
      return false;
   }

   @Override
   public String getSubtitle(Bundle bundle) {
      // The same constant comes back for every bundle, including null.
      return "active";
   }

   @Override
   public String getVersion() {
      return "1";
   }

   @Override
   public LaunchMode getLaunchMode() {
      return LaunchMode.DEFAULT;
   }

   static {
      // The methods read the static fields at call time, so the order of these assignments matters
      // only to code that runs during class initialization.
      INSTANCE = new ChallengeListRoute();
      color = BackgroundStyle.WHITE;
      visible = true;
      id = 801;
   }
}
