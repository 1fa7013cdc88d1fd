/*
 * Six constants that Moshi maps to JSON strings, with InFlight written as "in_flight" and
 * ReturnTrackers as "return_trackers".
 */
package app.workout.state2;

import com.squareup.moshi.Json;

public enum SessionState {
    @Json(name = "starting") Starting, @Json(name = "in_flight") InFlight,
    @Json(name = "paused") Paused,
    @Json(name = "ended") Ended, @Json(name = "return_trackers") ReturnTrackers, @Json(name = "closed") Closed
}
