/*
 * Reads and writes UserProfileRef3 as a reference made of just a required string id, following the
 * same single-key flow that IdOnlyAdapter2 uses for UserProfileRef2.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UserProfileRef3
object ItemIdAdapter : Adapter<UserProfileRef3> {
    val fieldNames = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileRef3 {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A null id after the loop means the key was absent, and this is reported by throwing the
        // missingField exception.
        return UserProfileRef3(
            id = id ?: throw missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileRef3) {
        val userProfileRef = value as UserProfileRef3
        // Emits the id key with StringAdapter; the enclosing object braces come from the caller.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, userProfileRef.id)

    }
}
