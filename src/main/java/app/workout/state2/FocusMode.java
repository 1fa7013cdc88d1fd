/*
 * Three constants that Moshi reads and writes as strings like "more_trainer".
 */
package app.workout.state2;

import com.squareup.moshi.Json;

public enum FocusMode {
    @Json(name = "more_trainer") MoreTrainer,
    @Json(name = "more_music") MoreMusic,
    @Json(name = "balanced") Balanced
}
