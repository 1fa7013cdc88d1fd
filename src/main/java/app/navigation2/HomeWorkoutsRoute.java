package app.navigation2;

import java.net.URLEncoder;

/**
 * Same picker as WorkoutTabRoute, but reached under "/homeWorkouts/"; it keeps the parent's id,
 * name and codec.
 */
public final class HomeWorkoutsRoute extends WorkoutTabRoute {
  public static final HomeWorkoutsRoute INSTANCE = new HomeWorkoutsRoute();
  
  public final String path;
  
  @Override
  public final String getPath() {
    return this.path;
  }
  
  /**
   * Must use the same prefix as path, or the built routes would not match this route's pattern.
   */
  @Override
  public final String buildPath(WorkoutPickerParams params) {
    try {
      return "/homeWorkouts/" + URLEncoder.encode(this.paramsCodec.d(params), l00.b_2.a.name());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public HomeWorkoutsRoute() {
    this.path = "/homeWorkouts/{params}";
  }
  
  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
