/*
 * Reads and writes a Tutorial3 whose __typename and ApolloTutorial fragment fields share one flat
 * JSON object. Writing puts __typename first and lets LessonAdapter append the fragment's fields
 * to the same object; reading makes two passes over that object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.ApolloTutorial
import api.fragments.LessonAdapter
import app.graphql.Tutorial3

object TypenameDataAdapter : Adapter<Tutorial3> {
    val RESPONSE_FIELDS = listOf("__typename")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tutorial3) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        LessonAdapter.fieldNames
        LessonAdapter.write(writer, customScalarAdapters, value.apolloTutorial)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tutorial3 {
        var typename: String? = null
        var apolloTutorial: ApolloTutorial? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // The first pass has consumed the object's names, so rewinding to the start of the object
        // lets LessonAdapter.read see every field from the beginning.
        reader.rewind()
        apolloTutorial = LessonAdapter.read(reader, customScalarAdapters)

        typename ?: missingField(reader, "__typename")
        return Tutorial3(
            __typename = typename!!,
            apolloTutorial = apolloTutorial,
        )
    }
}
