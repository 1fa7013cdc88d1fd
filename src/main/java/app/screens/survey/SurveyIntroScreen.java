/*
 * Describes the survey intro screen's fixed display settings through the ResultItem methods. A
 * shared INSTANCE answers every query, and the static block sets statusBarStyle and enabled once,
 * when the class loads. Unlike its other flags, this screen shows a top bar and returns a fixed
 * numeric id.
 */
package app.screens.survey;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.BackgroundStyle;

import util.LaunchMode;

public final class SurveyIntroScreen implements ResultItem {
   public static final SurveyIntroScreen INSTANCE = new SurveyIntroScreen();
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
      return false;
   }

   @Override
   public final BackgroundStyle getBackgroundStyle() {
      return statusBarStyle;
   }

   @Override
   public final String getName() {
      return "surveyIntro";
   }

   @Override
   public final String getRoute() {
      return "/surveyIntro";
   }

   static {
      statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
      enabled = true;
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
      // Returns enabled, which the static block sets to true, so a top bar is shown while the
      // bottom bar stays off.
      return enabled;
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
      // Always returns 180, boxed as an Integer, so callers get a non-null id here.
      return 180;
   }
}
