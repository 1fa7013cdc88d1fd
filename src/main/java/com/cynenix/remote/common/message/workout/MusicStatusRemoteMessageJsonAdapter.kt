/*
 * Reads and writes MusicStatusRemoteMessage as a JSON object with title, artist, album and state.
 * The three text keys may be absent or null, while state must be present and non-null. Unknown
 * names are skipped, and writing always emits all four keys in a fixed order.
 */
package com.cynenix.remote.common.message.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.player2.PlaybackState

class MusicStatusRemoteMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<MusicStatusRemoteMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "artist", "album", "state")

    /**
     * Shared by title, artist and album, since all three are nullable strings with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "title"
    )

    private val stateAdapter: JsonAdapter<PlaybackState> = moshi.adapter(
        PlaybackState::class.java, setOf<Annotation>(), "state"
    )

    override fun fromJson(reader: JsonReader): MusicStatusRemoteMessage {
        var title: String? = null
        var artist: String? = null
        var album: String? = null
        var state: PlaybackState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or missing title leaves the local at null, which the constructor accepts.
                0 -> title = stringAdapter.fromJson(reader)

                1 -> artist = stringAdapter.fromJson(reader)

                2 -> album = stringAdapter.fromJson(reader)

                // A JSON null for state throws at once through unexpectedNull.
                3 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing state key is detected only here, once the whole object has been consumed.
        return MusicStatusRemoteMessage(
            title = title,
            artist = artist,
            album = album,
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MusicStatusRemoteMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("artist")
        stringAdapter.toJson(writer, value.artist)
        writer.name("album")
        stringAdapter.toJson(writer, value.album)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MusicStatusRemoteMessage)"
}
