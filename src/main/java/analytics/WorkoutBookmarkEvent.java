/*
 * Analytics event for a bookmark action on a workout. It holds the workout id and an EdgeAdapter2
 * action, and equality, hashing and the JSON payload all use both fields.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WorkoutBookmarkEvent implements AnalyticsEvent {
   public final EdgeAdapter2 action;
   public final int workoutId;

   public WorkoutBookmarkEvent(int workoutId, EdgeAdapter2 action) {
      this.workoutId = workoutId;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      label22: {
         if(this != other) {
            if(other instanceof WorkoutBookmarkEvent) {
               WorkoutBookmarkEvent event = (WorkoutBookmarkEvent)other;
               // The action is compared with ==, so only the same action instance matches,
               // together with an equal workout id.
               if(this.workoutId == event.workoutId && this.action == event.action) {
                  break label22;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public final String getName() {
      return "Workout Bookmark";
   }

   @Override
   public final int hashCode() {
      // Combines the fields as id * 31 + action hash. For example, id 2 gives 62 plus the action's
      // hash. The action must be non-null here.
      return Integer.hashCode(this.workoutId) * 31 + this.action.hashCode();
   }

   @Override
   public final String toString() {
      return "WorkoutBookmarkAnalyticsEvent(workoutId=" + this.workoutId + ", action=" + this.action + ")";
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      json.put("workoutId", this.workoutId);
      // Writes the action's key field rather than the action object, so the payload holds only
      // that key.
      json.put("action", this.action.key);
      return json;
   }
}
