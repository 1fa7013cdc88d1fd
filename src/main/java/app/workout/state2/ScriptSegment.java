/*
 * Four constants that Moshi maps to lowercase JSON strings like "warmup".
 */
package app.workout.state2;

import com.squareup.moshi.Json;

public enum ScriptSegment {
    @Json(name = "intro") Intro,
    @Json(name = "warmup") Warmup,
    @Json(name = "outro") Outro,
    @Json(name = "tutorial") Tutorial
}
