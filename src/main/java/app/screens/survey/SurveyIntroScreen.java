package app.screens.survey;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import theme.BackgroundStyle;
import theme.PageInfoAdapter;

import util.LaunchMode;

/**
 * Route descriptor for the survey intro screen, shared through INSTANCE.
 */
public final class SurveyIntroScreen implements ResultItem {
   public static final SurveyIntroScreen INSTANCE = new SurveyIntroScreen();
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
      return false;
   }

   @Override
   public final BackgroundStyle q() {
      return statusBarStyle;
   }

   @Override
   public final String getName() {
      return "surveyIntro";
   }

   @Override
   public final String x() {
      return "/surveyIntro";
   }

   static {
      statusBarStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
      // Read by o(), so that flag is true for this screen while s() stays false.
      enabled = true;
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
      return enabled;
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
      // Only screen among these with a numeric id.
      return 180;
   }
}
