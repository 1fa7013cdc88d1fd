/*
 * Describes the workout tab screen (id 401, name "workoutTab", route "/workouts/{params}"), which
 * carries WorkoutPickerParams in that one path argument. buildPath turns the params into JSON with
 * a Moshi-backed ParamsEncoder and URL-encodes the result. getTitle reverses this on the "params"
 * Bundle entry and joins the tabs to show into the title. The class is open: HomeWorkoutsRoute
 * reuses the codec and overrides only getRoute and buildPath, so the final getters are shared. The
 * static workoutTypes list holds the keys of six workout types in a fixed order.
 */
package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.workout2.WorkoutType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import json.ParamsEncoder;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

public class WorkoutTabRoute implements ResultItem {
  
  /**
   * Filled in by the static block, which runs after INSTANCE is constructed, so this list is still
   * null while INSTANCE's constructor runs.
   */
  public static final ArrayList<String> workoutTypes;
  
  public final ColorScheme statusBarStyle = BackgroundStyle.WHITE;
  
  public static final WorkoutTabRoute INSTANCE = new WorkoutTabRoute();
  
  public final boolean persistent;
  
  /**
   * Each instance builds its own Moshi and adapter in the constructor. The same codec decodes in
   * getTitle and encodes in buildPath.
   */
  public final ParamsEncoder<WorkoutPickerParams> paramsCodec;
  
  @Override
  public final Integer getId() {
    return Integer.valueOf(401);
  }
  
  @Override
  public final String getName() {
    return "workoutTab";
  }
  
  @Override
  public final String getVersion() {
    return "1";
  }
  
  // Lists the tabs carried in the encoded "params" argument, if any.
  @Override
  public final String getTitle(Bundle bundle) {
    try {
      if (bundle != null) {
        String str = bundle.getString("params");
        if (str != null) {
          str = URLDecoder.decode(str, StandardCharsets.UTF_8.name());
          WorkoutPickerParams workoutPickerParams = paramsCodec.decode(str);
          // A null at any step (no bundle, no params entry, no decoded params, or no tabs list)
          // gives a null title. For example, tabs ["A", "B"] give the title "A, B".
          if (workoutPickerParams != null) {
            List<String> list = workoutPickerParams.getTabsToShow();
            if (list != null)
              return String.join(", ", list);
          }
        }
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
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
    return this.persistent;
  }
  
  @Override
  public final String getSubtitle(Bundle bundle) {
    return null;
  }
  
  @Override
  public String getRoute() {
    return "/workouts/{params}";
  }
  
  /**
   * The inverse of getTitle's decoding: params are turned into JSON and then URL-encoded
   * into one segment.
   */
  public String buildPath(WorkoutPickerParams params) {
    try {
      return "/workouts/" + URLEncoder.encode(this.paramsCodec.encode(params), StandardCharsets.UTF_8.name());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    // The order of this list sets the order of the keys in workoutTypes.
    List<WorkoutType> iterable = Arrays.asList(WorkoutType.BOXING, WorkoutType.KICKBOXING, WorkoutType.STRENGTH, WorkoutType.CONDITIONING, WorkoutType.CORE, WorkoutType.MOBILITY);
    ArrayList<String> values = new ArrayList<>(iterable.size());
    Iterator<WorkoutType> iterator = iterable.iterator();
    while (iterator.hasNext())
      values.add(iterator.next().getKey());
    workoutTypes = values;
  }
  
  public WorkoutTabRoute() {
    this.persistent = true;
    Moshi.Builder jsonBuilder = new Moshi.Builder();
    jsonBuilder.add(new KotlinJsonAdapterFactory());
    JsonAdapter<WorkoutPickerParams> jsonAdapter = jsonBuilder.build().adapter(WorkoutPickerParams.class);
    this.paramsCodec = new ParamsEncoder<>(jsonAdapter);
  }
}
