/*
 * Variant of the workout tab route under "/homeWorkouts". It overrides only the route pattern and
 * path building, and keeps the parent's id, name, title decoding and JSON codec.
 */
package app.navigation2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class HomeWorkoutsRoute extends WorkoutTabRoute {
  public static final HomeWorkoutsRoute INSTANCE = new HomeWorkoutsRoute();
  
  public final String path;
  
  @Override
  public final String getRoute() {
    return this.path;
  }
  
  @Override
  public final String buildPath(WorkoutPickerParams params) {
    try {
      // Uses the same encoding as the parent: params serialized as {"a":1} become
      // "/homeWorkouts/%7B%22a%22%3A1%7D".
      return "/homeWorkouts/" + URLEncoder.encode(this.paramsCodec.encode(params), StandardCharsets.UTF_8.name());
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
