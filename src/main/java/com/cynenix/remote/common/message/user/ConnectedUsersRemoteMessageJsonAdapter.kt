/*
 * Reads and writes ConnectedUsersRemoteMessage as a JSON object whose only recognised key is
 * "users". Parsing walks the object's names and passes the users array to a list adapter taken
 * from Moshi, which in turn uses whatever adapter Moshi holds for User. Unknown names are skipped,
 * and writing emits the same single key.
 */
package com.cynenix.remote.common.message.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConnectedUsersRemoteMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectedUsersRemoteMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * Resolved once, when this adapter is built. The parameterized type from MutableList and User
     * lets Moshi find the adapter for List<User>.
     */
    private val usersAdapter: JsonAdapter<List<ConnectedUsersRemoteMessage.User>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, ConnectedUsersRemoteMessage.User::class.java
        ), setOf<Annotation>(), "users"
    )

    override fun fromJson(reader: JsonReader): ConnectedUsersRemoteMessage {
        var users: List<ConnectedUsersRemoteMessage.User>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "users", "users", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "users" key throws here, after the whole object is read. An explicit null
        // already threw while the key was being read.
        return ConnectedUsersRemoteMessage(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectedUsersRemoteMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        usersAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectedUsersRemoteMessage)"
}
