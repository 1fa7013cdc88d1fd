/*
 * Describes the workout list screen as a ResultItem singleton and converts WorkoutListParams to
 * and from its "/workoutList/{params}" route. encodeParams serializes the params to JSON with a
 * lazily built kotlinx Json and URL-encodes the text into one path segment. fromSavedStateHandle
 * reverses both steps on the screen's "params" argument. Both use the same Json and serializer, so
 * the round trip holds.
 */
package app.navigation2;

import android.os.Bundle;
import androidx.lifecycle.SavedStateHandle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.remote2.RemoteSerializerProvider;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.json.Json;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

public final class WorkoutListRoute implements ResultItem {
  public static final WorkoutListRoute INSTANCE = new WorkoutListRoute();
  
  public static final ColorScheme statusBarStyle = BackgroundStyle.WHITE;
  
  /**
   * Built on the first getValue from RemoteSerializerProvider, then reused for both encoding and
   * decoding.
   */
  public static final Lazy json$delegate;
  
  public static String encodeParams(WorkoutListParams params) {
    try {
      // For example, params serialized as {"k":1} give "/workoutList/%7B%22k%22%3A1%7D". URL
      // encoding keeps "/" and braces in the JSON from being read as route syntax.
      return "/workoutList/" + URLEncoder.encode(((Json) json$delegate.getValue()).encodeToString(WorkoutListParams.Companion.serializer(), params), StandardCharsets.UTF_8.name());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * The params that encodeParams put into the route, read back from the screen's "params" argument.
   */
  public static WorkoutListParams fromSavedStateHandle(SavedStateHandle handle) {
    try {
      // URLDecoder first undoes the URL encoding from encodeParams, turning "+" back into spaces.
      // decodeFromString then parses the JSON, and malformed text throws an exception that reaches
      // the caller unchanged.
      return ((Json) json$delegate.getValue()).decodeFromString(WorkoutListParams.Companion.serializer(), URLDecoder.decode((String) handle.get("params"), StandardCharsets.UTF_8.name()));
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
    return true;
  }
  
  @Override
  public final String getSubtitle(Bundle bundle) {
    return null;
  }
  
  @Override
  public final String getRoute() {
    return "/workoutList/{params}";
  }
  
  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    json$delegate = LazyKt.lazy(new RemoteSerializerProvider(17));
  }
}
