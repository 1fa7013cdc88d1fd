package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.remote2.RemoteSerializerProvider;
import java.net.URLEncoder;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

/**
 * Workout list screen. Its params argument is serialized JSON that is URL-encoded into the path.
 */
public final class WorkoutListRoute implements ResultItem {
  public static final WorkoutListRoute INSTANCE = new WorkoutListRoute();
  
  public static final ColorScheme statusBarStyle = BackgroundStyle.WHITE;
  
  /**
   * Lazily created JSON instance. Its first use in encodeParams triggers construction.
   */
  public static final ax.q json$delegate;
  
  /**
   * Builds the concrete path, e.g. "/workoutList/" followed by the encoded JSON. Encoding errors
   * are rethrown unchecked.
   */
  public static String encodeParams(WorkoutListParams params) {
    try {
      return "/workoutList/" + URLEncoder.encode(((o10.d_2) json$delegate.getValue()).b((j10.j) WorkoutListParams.Companion.serializer(), params), l00.b_2.a.name());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public final Integer getId() {
    return null;
  }
  
  @Override
  public final String getName() {
    return "workoutList";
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
    return true;
  }
  
  @Override
  public final String describeExtras(Bundle bundle) {
    return null;
  }
  
  @Override
  public final String getPath() {
    return "/workoutList/{params}";
  }
  
  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    json$delegate = sx.b_2.F(new RemoteSerializerProvider(17));
  }
}
