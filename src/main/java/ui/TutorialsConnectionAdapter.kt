/*
 * Wraps a TutorialsData around its required "tutorialsConnection" object. The nested object's
 * fields go to EdgesPageInfoAggregateAdapter through obj(false), which opens and closes that
 * object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.TutorialsConnection
import app.graphql.TutorialsData

object TutorialsConnectionAdapter : Adapter<TutorialsData> {

    val connectionKeys = listOf(
        "tutorialsConnection"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TutorialsData) {
        val tutorials = value
        writer.name("tutorialsConnection")
        EdgesPageInfoAggregateAdapter.obj(false).toJson(writer, customScalarAdapters, tutorials.tutorialsConnection)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TutorialsData {
        var tutorialsConnection: TutorialsConnection? = null

        while (true) {
            // Index 0 is the only known key. Once selectName reports no more names, the else
            // branch throws through missingField if tutorialsConnection was never read, so {}
            // fails on "tutorialsConnection".
            when (reader.selectName(connectionKeys)) {
                0 -> tutorialsConnection = EdgesPageInfoAggregateAdapter.obj(false).fromJson(reader, customScalarAdapters) as TutorialsConnection?
                else -> return TutorialsData(
                    tutorialsConnection = tutorialsConnection ?: missingField(reader, "tutorialsConnection")
                )
            }
        }
    }
}
