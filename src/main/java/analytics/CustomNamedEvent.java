/*
 * Analytics event named by the caller that carries no details, so each toJson call returns a new
 * empty object.
 */
package analytics;

import org.json.JSONObject;

public final class CustomNamedEvent implements AnalyticsEvent {
   public final String name;

   public CustomNamedEvent(String name) {
      this.name = name;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final JSONObject toJson() {
      return new JSONObject();
   }
}
