/*
 * Gives out the shared WorkoutListParamsSerializer singleton as a KSerializer through
 * serializer().
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class RouteParamsCompanion {
  public final KSerializer serializer() {
    return WorkoutListParamsSerializer.INSTANCE;
  }
}
