/*
 * Analytics event contract: each event supplies a display name and a JSON payload of details.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public interface AnalyticsEvent {
   JSONObject toJson() throws JSONException;

   String getName();
}
