/*
 * Converts one connected-user entry to and from a JSON object with userId, userName and imageUrl.
 * fromJson gathers each known key into a nullable local in whatever order the keys arrive and
 * skips unknown names. Only after the closing brace does it check that the required values were
 * seen and build the User. toJson always writes all three keys in a fixed order.
 */
package com.cynenix.remote.common.message.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectedUsersRemoteMessage_UserJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConnectedUsersRemoteMessage.User>() {

    /**
     * The index of each name in this list is what selectName returns, so the when branches 0, 1
     * and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userName", "imageUrl")

    private val userIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, setOf<Annotation>(), "userId"
    )

    private val userNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "userName"
    )

    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "imageUrl"
    )

    override fun fromJson(reader: JsonReader): ConnectedUsersRemoteMessage.User {
        var userId: Int? = null
        var userName: String? = null
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "userId", reader
                )

                1 -> userName = userNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userName", "userName", reader
                )

                // imageUrl accepts a JSON null and stays null when the key is absent.
                2 -> imageUrl = imageUrlAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // userId and userName must be present and non-null. A missing key throws missingProperty
        // here, while an explicit null already threw unexpectedNull when it was read.
        return ConnectedUsersRemoteMessage.User(
            userId = userId ?: throw Util.missingProperty(
                "userId", "userId", reader
            ),
            userName = userName ?: throw Util.missingProperty(
                "userName", "userName", reader
            ),
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectedUsersRemoteMessage.User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("userName")
        userNameAdapter.toJson(writer, value.userName)
        // Whether a null imageUrl appears as a JSON null or its key is dropped is decided by the
        // writer's serializeNulls setting.
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectedUsersRemoteMessage.User)"
}
