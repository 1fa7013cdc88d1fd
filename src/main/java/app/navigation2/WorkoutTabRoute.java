package app.navigation2;

import android.os.Bundle;

import app.filter.ResultItem;
import app.filter.ThemeMode;
import app.workout2.WorkoutType;
import es.e0_2;
import es.f_2;
import es.h0_2;
import es.p_2;
import es.r_2;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import theme.BackgroundStyle;
import theme.ColorScheme;
import util.LaunchMode;

/**
 * Workout picker tab. It is not final: HomeWorkoutsRoute reuses its codec and overrides the path.
 */
public class WorkoutTabRoute implements ResultItem {
  
  /**
   * Wire values of the six workout types, in the order they are listed below.
   */
  public static final ArrayList workoutTypes;
  
  public final ColorScheme statusBarStyle = BackgroundStyle.WHITE;
  
  public static final WorkoutTabRoute INSTANCE = new WorkoutTabRoute();
  
  public final boolean persistent;
  
  /**
   * Per-instance JSON codec for WorkoutPickerParams. The constructor builds it, so each subclass
   * instance gets its own.
   */
  public final p_2 paramsCodec;
  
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
          // The argument is URL-encoded, as buildPath produces it, so it must be decoded before
          // parsing the JSON.
          str = URLDecoder.decode(str, l00.b_2.a.name());
          WorkoutPickerParams workoutPickerParams = (WorkoutPickerParams)paramsCodec.b(str);
          if (workoutPickerParams != null) {
            List list = workoutPickerParams.tabsToShow;
            if (list != null)
              return bx.p_2.N0(list, null, null, null, null, 63);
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
  public String getPath() {
    return "/workouts/{params}";
  }
  
  /**
   * The inverse of getTitle's decoding: params are turned into JSON and then URL-encoded
   * into one segment.
   */
  public String buildPath(WorkoutPickerParams params) {
    try {
      return "/workouts/" + URLEncoder.encode(this.paramsCodec.d(params), l00.b_2.a.name());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    Iterable iterable = u20.l_2.T(new WorkoutType[]{WorkoutType.BOXING, WorkoutType.KICKBOXING, WorkoutType.STRENGTH, WorkoutType.CONDITIONING, WorkoutType.CORE, WorkoutType.MOBILITY});
    // The value 10 only sizes the list to start with; every type is still added.
    ArrayList values = new ArrayList(bx.q.l0(iterable, 10));
    Iterator<WorkoutType> iterator = iterable.iterator();
    while (iterator.hasNext())
      values.add(((WorkoutType)iterator.next()).value); 
    workoutTypes = values;
  }
  
  /**
   * Static fields are set before INSTANCE is created, so statusBarStyle, persistent and the codec
   * are ready once construction returns.
   */
  public WorkoutTabRoute() {
    this.persistent = true;
    e0_2 jsonBuilder = new e0_2();
    jsonBuilder.c(new f_2(6));
    r_2 jsonAdapter = (new h0_2(jsonBuilder)).a(WorkoutPickerParams.class);
    this.paramsCodec = new p_2(jsonAdapter);
  }
}
