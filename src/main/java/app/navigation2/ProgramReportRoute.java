/*
 * Describes the program progress report screen as a ResultItem singleton: id -1, name
 * "programReport", route "/programProgressReport/{progressReport}", a black status bar, a bottom
 * bar and no top bar. Its static block also builds a Moshi-based ParamsEncoder for
 * CompletionStatsParams and publishes it as the static paramsCodec.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;
import theme.BackgroundStyle;
import util.LaunchMode;

public final class ProgramReportRoute implements ResultItem {
  /**
   * INSTANCE is built before the static block runs, so statusBarStyle, persistent and paramsCodec
   * are still null or false while its constructor runs.
   */
  public static final ProgramReportRoute INSTANCE = new ProgramReportRoute();
  
  public static final BackgroundStyle statusBarStyle;
  
  public static final boolean persistent;
  
  public static final ParamsEncoder paramsCodec;
  
  @Override
  public final Integer getId() {
    return Integer.valueOf(-1);
  }
  
  @Override
  public final String getName() {
    return "programReport";
  }
  
  @Override
  public final String getVersion() {
    return "1";
  }
  
  @Override
  public final String getTitle(Bundle bundle) {
    return null;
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
  public final BackgroundStyle getBackgroundStyle() {
    return this.statusBarStyle;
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
  public final boolean keepScreenOn() {
    return false;
  }
  
  @Override
  public final ThemeMode getThemeMode() {
    return ThemeMode.LIGHT;
  }
  
  @Override
  public final boolean hasBottomBar() {
    // Returns true, because the static block sets persistent to true.
    return this.persistent;
  }
  
  @Override
  public final String getSubtitle(Bundle bundle) {
    return null;
  }
  
  @Override
  public final String getRoute() {
    return "/programProgressReport/{progressReport}";
  }
  
  static {
    statusBarStyle = BackgroundStyle.BLACK;
    persistent = true;
    Moshi.Builder localJsonBuilder = new Moshi.Builder();
    // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, including constructor
    // parameters and default values.
    localJsonBuilder.add(new KotlinJsonAdapterFactory());
    JsonAdapter localJsonAdapter = localJsonBuilder.build().adapter(CompletionStatsParams.class);
    paramsCodec = new ParamsEncoder(localJsonAdapter);
  }
}
