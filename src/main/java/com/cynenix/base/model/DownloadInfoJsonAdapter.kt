/*
 * Converts DownloadInfo to and from a JSON object with the keys workoutId, videoUrl, title and
 * imageUrl. fromJson matches keys by their index in options, reads each value with the adapter for
 * its type, and clears one mask bit for each key it sees. If all four keys arrived it calls the
 * ordinary constructor; otherwise it passes the mask to the defaults constructor cached in
 * constructorRef. toJson writes the four keys in the same order.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DownloadInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadInfo>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "workoutId",
        "videoUrl",
        "title",
        "imageUrl"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "workoutId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "videoUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    // Cached synthetic constructor, used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<DownloadInfo>? = null

    override fun fromJson(reader: JsonReader): DownloadInfo {
        reader.beginObject()

        // The 0 is only a placeholder: when the key is absent its mask bit stays set, so the
        // constructor ignores this value.
        var workoutId: Int? = 0
        var videoUrl: String? = null
        var title: String? = null
        var imageUrl: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // A JSON null for workoutId throws here, unlike an absent key, which only
                    // leaves its mask bit set.
                    workoutId = value ?: throw Util.unexpectedNull("workoutId", "workoutId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    videoUrl = value ?: throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, so every key was read. JSON with only
        // workoutId and videoUrl clears bits 0 and 1, giving -4; bits 2 and 3 stay set, so the
        // defaults constructor uses the declared defaults for title and imageUrl.
        if (mask == -16) {
            return DownloadInfo(
                workoutId = workoutId as Int,
                videoUrl = videoUrl as String,
                title = title,
                imageUrl = imageUrl
            )
        }

        // Concurrent first calls may each look the constructor up; @Volatile makes a stored one
        // visible to other threads, and any of them works.
        val localConstructor = constructorRef ?: DownloadInfo::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the DefaultConstructorMarker slot, and values whose mask bit is
        // still set are ignored.
        return localConstructor.newInstance(workoutId, videoUrl, title, imageUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DownloadInfo?) {
        // Null is rejected; wrapping the adapter with nullSafe() handles null before this method
        // is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutId")
        intAdapter.toJson(writer, value.workoutId)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DownloadInfo" + ')'
    }
}
