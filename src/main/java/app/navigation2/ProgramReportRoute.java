package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import es.e0_2;
import es.f_2;
import es.h0_2;
import es.p_2;
import es.r_2;
import theme.BackgroundStyle;
import theme.BotDifficulty;
import util.LaunchMode;

/**
 * Program progress report screen with a black status bar. The report travels as one path segment.
 */
public final class ProgramReportRoute implements ResultItem {
  public static final ProgramReportRoute INSTANCE = new ProgramReportRoute();
  
  public static final BotDifficulty statusBarStyle;
  
  public static final boolean persistent;
  
  /**
   * JSON codec for CompletionStatsParams, presumably for the progressReport segment; it is built
   * in the same way as the one in WorkoutTabRoute.
   */
  public static final p_2 paramsCodec;
  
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
  public final String describeArguments(Bundle bundle) {
    return null;
  }
  
  @Override
  public final boolean isTopLevel() {
    return false;
  }
  
  @Override
  public final boolean isModal() {
    return false;
  }
  
  @Override
  public final BackgroundStyle getStatusBarStyle() {
    return this.statusBarStyle;
  }
  
  @Override
  public final LaunchMode getOrientation() {
    return LaunchMode.DEFAULT;
  }
  
  @Override
  public final boolean isOverlay() {
    return false;
  }
  
  @Override
  public final boolean isSwipeBackEnabled() {
    return false;
  }
  
  @Override
  public final ThemeMode getThemeMode() {
    return ThemeMode.LIGHT;
  }
  
  @Override
  public final boolean isPersistent() {
    return this.persistent;
  }
  
  @Override
  public final String describeExtras(Bundle bundle) {
    return null;
  }
  
  @Override
  public final String getPath() {
    return "/programProgressReport/{progressReport}";
  }
  
  static {
    statusBarStyle = BackgroundStyle.BLACK;
    persistent = true;
    e0_2 localJsonBuilder = new e0_2();
    localJsonBuilder.c(new f_2(6));
    r_2 localJsonAdapter = (new h0_2(localJsonBuilder)).a(CompletionStatsParams.class);
    paramsCodec = new p_2(localJsonAdapter);
  }
}
