/*
 * Three constants that Moshi maps to and from lowercase JSON strings.
 */
package app.workout.state2;

import com.squareup.moshi.Json;

public enum ContentType2 {
    @Json(name = "workout") Workout,
    @Json(name = "tutorial") Tutorial,
    @Json(name = "video") Video
}
