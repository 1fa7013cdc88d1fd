/*
 * Converts a SessionUploadedRemoteMessage to and from JSON. sessionId and isPunchTracking are
 * required, and isWorkoutInProgress is optional. fromJson clears one mask bit when
 * isWorkoutInProgress is read. If that key was absent, it calls the reflective constructor that
 * accepts a mask, so the default applies. That constructor is fetched once and cached in
 * constructorRef. toJson writes all three keys, passing a null isWorkoutInProgress to the writer.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionUploadedRemoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionUploadedRemoteMessage>() {
    /**
     * Cached after the first fromJson that lacks isWorkoutInProgress; Volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SessionUploadedRemoteMessage>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "sessionId",
        "isPunchTracking",
        "isWorkoutInProgress",
    )

    /**
     * A non-null Int adapter, so a JSON null for sessionId throws rather than yielding a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "sessionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isPunchTracking")

    /**
     * The boxed Boolean type lets this adapter return null, so isWorkoutInProgress accepts JSON
     * null.
     */
    private val booleanNullableAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isWorkoutInProgress")

    override fun toString(): String = "GeneratedJsonAdapter(${"SessionUploadedRemoteMessage"})"

    override fun fromJson(reader: JsonReader): SessionUploadedRemoteMessage {
        var sessionId: Int? = null
        var isPunchTracking: Boolean? = null
        var isWorkoutInProgress: Boolean? = null
        // Starts with every bit set. Only bit 2, the position of isWorkoutInProgress among the
        // constructor parameters, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                1 -> isPunchTracking = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPunchTracking", "isPunchTracking", reader)
                2 -> {
                    isWorkoutInProgress = booleanNullableAdapter.fromJson(reader)
                    // Clearing the bit records that the key was present, so an explicit null is
                    // stored as given and no default is applied.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared equals 0xfffffffb, so the primary constructor runs only when
        // isWorkoutInProgress appeared. For {"sessionId":1,"isPunchTracking":true} the mask stays
        // -1 and the reflective path is taken.
        return if (mask0 == 0xfffffffb.toInt()) {
            SessionUploadedRemoteMessage(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                isPunchTracking = isPunchTracking ?: throw Util.missingProperty("isPunchTracking",
                    "isPunchTracking", reader),
                isWorkoutInProgress = isWorkoutInProgress,
            )
        } else {
            // The parameter types are int, boolean, boxed Boolean, the Int mask and the marker;
            // the marker is passed as null.
            @Suppress("UNCHECKED_CAST", "RUNTIME_CHECK")
            val localConstructor: Constructor<SessionUploadedRemoteMessage> =
                this.constructorRef ?: SessionUploadedRemoteMessage::class.java.getDeclaredConstructor(Int::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Required fields are still enforced here. Bit 2 set in the mask makes
            // isWorkoutInProgress take its declared default of null.
            localConstructor.newInstance(sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                isPunchTracking ?: throw Util.missingProperty("isPunchTracking", "isPunchTracking", reader),
                isWorkoutInProgress, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SessionUploadedRemoteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        intAdapter.toJson(writer, value_.sessionId)
        writer.name("isPunchTracking")
        booleanAdapter.toJson(writer, value_.isPunchTracking)
        writer.name("isWorkoutInProgress")
        // The key is always written. A null value goes to the writer, whose null-serialization
        // setting decides whether it is emitted.
        booleanNullableAdapter.toJson(writer, value_.isWorkoutInProgress)
        writer.endObject()
    }
}
