package dalmevio;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;

import com.cynenix.android.screen.livesettings.DalmeVioParams;

import es.e0_2;
import es.h0_2;
import es.p_2;
import es.r_2;

import java.net.URLEncoder;

import theme.BackgroundStyle;
import theme.TransparentBackground;

import util.Screen;

/**
 * Route entry for the punch-to-start companion instructions; its path carries the
 * DalmeVioParams encoded as one path segment.
 */
public final class PunchToStartInstructionsScreen implements ResultItem {
   public static final PunchToStartInstructionsScreen INSTANCE = new PunchToStartInstructionsScreen();
   public static final TransparentBackground BACKGROUND;
   public static final boolean FULL_SCREEN;
   public static final String VERSION;
   public static final p_2 PARAMS_ENCODER;

   static {
      BACKGROUND = BackgroundStyle.TRANSPARENT;
      FULL_SCREEN = true;
      VERSION = "2";
      // The adapter that serialises DalmeVioParams is built once per class load and shared by
      // every buildPath call.
      e0_2 builder = new e0_2();
      builder.c(new es.f_2(6));
      r_2 adapter = new h0_2(builder).a(DalmeVioParams.class);
      PARAMS_ENCODER = new p_2(adapter);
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

   @Override
   public BackgroundStyle getBackground() {
      return BACKGROUND;
   }

   @Override
   public Screen getScreen() {
      return Screen.DEFAULT;
   }

   @Override
   public boolean isDialog() {
      return false;
   }

   @Override
   public boolean hasToolbar() {
      return false;
   }

   @Override
   public ThemeMode getThemeMode() {
      return ThemeMode.LIGHT;
   }

   @Override
   public boolean isSecure() {
      return false;
   }

   @Override
   public String getSubtitle(Bundle bundle) {
      return null;
   }

   @Override
   public String getRoute() {
      // The {params} placeholder is filled by buildPath with the URL-encoded serialised params.
      return "/punchToStartCompanion/{params}";
   }

   /**
    * Serialises params, URL-encodes the result so slashes and other reserved characters cannot
    * split the route, and appends it after the fixed prefix.
    */
   public final String buildPath(DalmeVioParams params) {
      try {
         return vz.a_2.e("/punchToStartCompanion/", URLEncoder.encode(PARAMS_ENCODER.d(params), l00.b_2.a.name()));
      } catch (Throwable thrown) {
         // Any encoding failure, including the checked UnsupportedEncodingException, is rethrown
         // unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
