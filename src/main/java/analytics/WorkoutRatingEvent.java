/*
 * Analytics event for rating a workout, keyed by the workout id alone. equals and hashCode use
 * only the id, and the JSON payload sends a fixed event code and context together with that id.
 */
package analytics;

import util.BuilderUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class WorkoutRatingEvent implements AnalyticsEvent {
   public final int workoutId;

   public WorkoutRatingEvent(int workoutId) {
      this.workoutId = workoutId;
   }

   @Override
   public final boolean equals(Object other) {
      label19: {
         if(this != other) {
            if(other instanceof WorkoutRatingEvent) {
               WorkoutRatingEvent event = (WorkoutRatingEvent)other;
               // Equal only to another WorkoutRatingEvent with the same workout id.
               if(this.workoutId == event.workoutId) {
                  break label19;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public final String getName() {
      return "workoutRating";
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.workoutId);
   }

   @Override
   public final String toString() {
      return BuilderUtil.concat(this.workoutId, "TrackerRatingAnalyticsEvent(workoutId=", ")");
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      // Event Code and Context are the same for every rating, and only Context ID changes between
      // instances.
      json.put("Event Code", 1006);
      json.put("Context", "Workout");
      json.put("Context ID", this.workoutId);
      return json;
   }
}
