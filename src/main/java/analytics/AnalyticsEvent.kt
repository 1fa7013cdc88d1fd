package analytics

import org.json.JSONObject

/**
 * An analytics event supplies a name and a JSON property payload.
 */
interface AnalyticsEvent {
   @Throws(org.json.JSONException::class)
   fun toJson(): JSONObject

   val name: String
}
