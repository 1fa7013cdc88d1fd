/*
 * Converts LiveWorkoutStateRemoteMessage to and from a JSON object with eight snake_case keys,
 * using one delegate adapter per value type from the given Moshi instance. fromJson gathers keys
 * in any order into nullable locals, skips unknown keys and rejects explicit nulls. After the
 * object closes, it requires all eight keys to have appeared before building the message. toJson
 * writes the same eight keys in a fixed order, and a single int adapter serves both integer
 * identifier fields.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.workout.state2.ContentType2
import app.workout.state2.FocusMode
import app.workout.state2.ScriptSegment
import app.workout.state2.SessionState

class LiveWorkoutStateRemoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveWorkoutStateRemoteMessage>() {
    /**
     * selectName returns a key's position here, and the when branches in fromJson map 0 to
     * user_identifier through 7 to stack_ids. Reordering this list without the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_identifier",
            "content_type", "total_duration", "status", "content_identifier", "buttons", "volume",
        "stack_ids")

    /**
     * Serves both user_identifier and content_identifier. The trailing name is used only in
     * Moshi's diagnostics and does not tie this adapter to userIdentifier.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "userIdentifier")

    private val contentTypeAdapter: JsonAdapter<ContentType2> =
            moshi.adapter(ContentType2::class.java, emptySet(), "contentType")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "totalDuration")

    private val statusAdapter: JsonAdapter<SessionState> =
            moshi.adapter(SessionState::class.java, emptySet(), "status")

    private val buttonsAdapter: JsonAdapter<List<ScriptSegment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ScriptSegment::class.java),
                    emptySet(), "buttons")

    private val volumeAdapter: JsonAdapter<FocusMode> =
            moshi.adapter(FocusMode::class.java, emptySet(), "volume")

    /**
     * javaObjectType gives the boxed Integer class, because a List element type must be an object
     * type; the primitive int class would not describe List<Int>.
     */
    private val stackIdsAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
                    "stackIds")

    override fun fromJson(reader: JsonReader): LiveWorkoutStateRemoteMessage? {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var userIdentifier: Int? = null
        var contentType: ContentType2? = null
        var totalDuration: Float? = null
        var status: SessionState? = null
        var contentIdentifier: Int? = null
        var buttons: List<ScriptSegment>? = null
        var volume: FocusMode? = null
        var stackIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws unexpectedNull at once. A repeated key
                // simply overwrites the earlier value, so the last occurrence wins.
                0 -> userIdentifier = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("userIdentifier", "user_identifier", reader)
                1 -> contentType = contentTypeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("contentType", "content_type", reader)
                // Any JSON number is accepted through the float adapter, so 1800 becomes 1800.0f.
                2 -> totalDuration = floatAdapter.fromJson(reader) ?:
                        throw unexpectedNull("totalDuration", "total_duration", reader)
                3 -> status = statusAdapter.fromJson(reader) ?:
                        throw unexpectedNull("status", "status", reader)
                4 -> contentIdentifier = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("contentIdentifier", "content_identifier", reader)
                5 -> buttons = buttonsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("buttons", "buttons", reader)
                6 -> volume = volumeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("volume", "volume", reader)
                7 -> stackIds = stackIdsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("stackIds", "stack_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key checks, so a missing key is reported only after
        // its whole object has been consumed.
        reader.endObject()
        // The checks run in argument order, so an empty object {} fails first on
        // userIdentifier/user_identifier even though all eight keys are missing.
        return LiveWorkoutStateRemoteMessage(
                userIdentifier = userIdentifier ?: throw missingProperty("userIdentifier",
                        "user_identifier", reader),
                contentType = contentType ?: throw missingProperty("contentType", "content_type",
                        reader),
                totalDuration = totalDuration ?: throw missingProperty("totalDuration",
                        "total_duration", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                contentIdentifier = contentIdentifier ?: throw
                missingProperty("contentIdentifier", "content_identifier", reader),
                buttons = buttons ?: throw missingProperty("buttons", "buttons", reader),
                volume = volume ?: throw missingProperty("volume", "volume", reader),
                stackIds = stackIds ?: throw missingProperty("stackIds", "stack_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveWorkoutStateRemoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spelling as in options, so output from toJson reads back
        // through fromJson.
        writer.beginObject()
        writer.name("user_identifier")
        intAdapter.toJson(writer, value_.userIdentifier)
        writer.name("content_type")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.name("total_duration")
        floatAdapter.toJson(writer, value_.totalDuration)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("content_identifier")
        // The second identifier reuses the shared int adapter.
        intAdapter.toJson(writer, value_.contentIdentifier)
        writer.name("buttons")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.name("volume")
        volumeAdapter.toJson(writer, value_.volume)
        writer.name("stack_ids")
        stackIdsAdapter.toJson(writer, value_.stackIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveWorkoutStateRemoteMessage)"
}
