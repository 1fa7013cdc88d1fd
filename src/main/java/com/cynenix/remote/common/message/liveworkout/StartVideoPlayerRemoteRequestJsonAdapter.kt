/*
 * Converts StartVideoPlayerRemoteRequest to and from JSON using the four constructor properties
 * plus requestId. fromJson collects values into locals, constructs the data class once the object
 * ends, and then sets requestId on the result. toJson writes all five members in the same order.
 * workoutId must be present and non-null, requestId may be absent but not null, and the other
 * three accept null or absence. The String adapter also serves navigationSource.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartVideoPlayerRemoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartVideoPlayerRemoteRequest>() {

    /**
     * Index order here fixes the case numbers in fromJson, from 0 for workoutId to 4 for
     * requestId.
     */
    private val options = JsonReader.Options.of(
        "workoutId", "collectionId", "videoUrl", "navigationSource", "requestId"
    )

    /**
     * Int::class.java is the primitive int class, unlike the boxed type used for the nullable
     * collectionId.
     */
    private val workoutIdAdapter = moshi.adapter<Int?>(Int::class.java, emptySet(),
        "workoutId")
    private val collectionIdAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "collectionId")
    private val videoUrlAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "videoUrl")
    private val requestIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): StartVideoPlayerRemoteRequest {
        var workoutId: Int? = null
        var collectionId: Int? = null
        var videoUrl: String? = null
        var navigationSource: String? = null
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null read throws through Util.unexpectedNull; an absent key is caught later by
                // missingProperty when the object is built.
                0 -> workoutId = workoutIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workoutId", "workoutId", reader)
                1 -> collectionId = collectionIdAdapter.fromJson(reader)
                2 -> videoUrl = videoUrlAdapter.fromJson(reader)
                3 -> navigationSource = videoUrlAdapter.fromJson(reader)
                4 -> requestId = requestIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestId", "requestId", reader)
            }
        }
        reader.endObject()

        // A missing workoutId throws missingProperty, which names the reader's path. An absent
        // collectionId, videoUrl or navigationSource stays null.
        return StartVideoPlayerRemoteRequest(
            workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId",
                reader),
            collectionId = collectionId,
            videoUrl = videoUrl,
            navigationSource = navigationSource,
        ).apply {
            // requestId is not a constructor parameter, so it is set afterwards; when the key was
            // absent, the instance's own value is written back unchanged.
            setRequestId(requestId ?: this.requestId)
        }
    }

    override fun toJson(writer: JsonWriter, value: StartVideoPlayerRemoteRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("workoutId")
        workoutIdAdapter.toJson(writer, value.workoutId)
        writer.name("collectionId")
        collectionIdAdapter.toJson(writer, value.collectionId)
        writer.name("videoUrl")
        videoUrlAdapter.toJson(writer, value.videoUrl)
        writer.name("navigationSource")
        videoUrlAdapter.toJson(writer, value.navigationSource)
        writer.name("requestId")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    /**
     * 51 is only the starting capacity of the builder for this debug name.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("StartVideoPlayerRemoteRequest").append(')')
    }
}
