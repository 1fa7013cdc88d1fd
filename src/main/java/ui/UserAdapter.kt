/*
 * Converts a UserProfile4 to and from JSON using the program's own Resolver, Adapters, JsonReader
 * and JsonWriter types instead of Apollo's. The JSON key "id" maps to the userId property, and
 * username is required. gender and pictures are optional, each passed through Adapters.nullable.
 */
package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import api.adapters.GraphQlInputAdapter
import api.enums.Gender
import errors.ReaderErrors
import graphql.Pictures
import app.graphql.UserProfile4
import app.json.JsonReader
import app.json.JsonWriter

object UserAdapter : Resolver<Any?> {

    val userKeys = listOf(
        "id",
        "username",
        "gender",
        "pictures"
    )

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
        // Any value that is not a UserProfile4 makes this cast throw ClassCastException before
        // anything is written.
        val user = value as UserProfile4
        writer.name("id")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, user.userId)
        writer.name("username")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, user.username)
        writer.name("gender")
        Adapters.nullable(GraphQlInputAdapter.adapter19).resolve(writer, customScalarAdapters, user.gender)
        writer.name("pictures")
        Adapters.nullable(Adapters.wrap(SmallValueAdapter, false)).resolve(writer, customScalarAdapters, user.pictures)

    }

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var id: String? = null
        var username: String? = null
        var gender: Gender? = null
        var pictures: Pictures? = null

        while (true) {
            // indexOf gives the position in userKeys, so reordering that list changes which branch
            // each key reaches. Any other result ends the loop in the else branch.
            when (reader.indexOf(userKeys)) {
                0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                1 -> username = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String?
                2 -> gender = Adapters.nullable(GraphQlInputAdapter.adapter19).fetch(reader, customScalarAdapters) as Gender?
                3 -> pictures = Adapters.nullable(Adapters.wrap(SmallValueAdapter, false)).fetch(reader, customScalarAdapters) as Pictures?
                else -> {
                    // An absent id or username is handed to ReaderErrors.missingField, while
                    // gender and pictures simply stay null.
                    return UserProfile4(
                        userId = id ?: ReaderErrors.missingField(reader, "id"),
                        username = username ?: ReaderErrors.missingField(reader, "username"),
                        gender = gender,
                        pictures = pictures
                    )
                }
            }
        }
    }
}
