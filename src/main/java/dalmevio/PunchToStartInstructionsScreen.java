/*
 * Describes a transparent, full-screen route with id 1003 and version 2, and builds concrete paths
 * for it. buildPath serialises DalmeVioParams to JSON through a Moshi adapter wrapped in
 * ParamsEncoder, then URL-encodes that JSON as UTF-8. All static state is set once in the class
 * initializer and shared by every caller.
 */
package dalmevio;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import com.cynenix.android.screen.livesettings.DalmeVioParams;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;
import com.squareup.moshi.JsonAdapter;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import theme.BackgroundStyle;
import theme.TransparentBackground;

import util.LaunchMode;

/**
 * Route entry for the punch-to-start companion instructions; its path carries the
 * DalmeVioParams encoded as one path segment.
 */
public final class PunchToStartInstructionsScreen implements ResultItem {
   public static final PunchToStartInstructionsScreen INSTANCE = new PunchToStartInstructionsScreen();
   public static final TransparentBackground BACKGROUND;
   /**
    * Fixed at true and returned by isFullScreen.
    */
   public static final boolean FULL_SCREEN;
   public static final String VERSION;
   public static final ParamsEncoder PARAMS_ENCODER;

   static {
      BACKGROUND = BackgroundStyle.TRANSPARENT;
      FULL_SCREEN = true;
      VERSION = "2";
      // The adapter that serialises DalmeVioParams is built once per class load and shared by
      // every buildPath call.
      Moshi.Builder builder = new Moshi.Builder();
      // KotlinJsonAdapterFactory lets Moshi serialise Kotlin classes by reflection, without
      // generated adapters.
      builder.add(new KotlinJsonAdapterFactory());
      JsonAdapter adapter = builder.build().adapter(DalmeVioParams.class);
      PARAMS_ENCODER = new ParamsEncoder(adapter);
   }

   @Override
   public Integer getId() {
      return 1003;
   }

   @Override
   public String getName() {
      return "tvInstructions";
   }

   @Override
   public String getVersion() {
      return VERSION;
   }

   @Override
   public String getTitle(Bundle bundle) {
      return null;
   }

   @Override
   public boolean isFullScreen() {
      return FULL_SCREEN;
   }

   @Override
   public boolean isModal() {
      return false;
   }

   public BackgroundStyle getBackgroundStyle() {
      return BACKGROUND;
   }

   public LaunchMode getLaunchMode() {
      return LaunchMode.DEFAULT;
   }

   public boolean isDialog() {
      return false;
   }

   public boolean hasToolbar() {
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
      // Template form of the route; buildPath fills {params} with the encoded JSON.
      return "/punchToStartCompanion/{params}";
   }

   public final String buildPath(DalmeVioParams params) {
      try {
         // URLEncoder escapes braces, quotes, colons and slashes, so {"a":1} becomes
         // %7B%22a%22%3A1%7D and the JSON cannot split the path into extra segments.
         return "/punchToStartCompanion/" + URLEncoder.encode(PARAMS_ENCODER.encode(params), StandardCharsets.UTF_8.name());
      } catch (Throwable thrown) {
         // Any failure, including a serialisation error from the adapter, propagates as the
         // original throwable without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // declared return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
