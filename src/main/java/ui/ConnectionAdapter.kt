/*
 * Converts a connection object between JSON and AchievementsConnection, handing its edges list,
 * aggregate and page info to their own nested adapters. All three parts are required, and the edge
 * list is copied on read and cast back on write.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.AchievementsAggregate
import app.graphql.AchievementsConnection
import app.graphql.Edge
import app.graphql.PageInfo2
object ConnectionAdapter : Adapter<AchievementsConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsConnection {
        var edges: List<Edge>? = null
        var aggregate: AchievementsAggregate? = null
        var pageInfo: PageInfo2? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                // Elements are Edge values read by NodeAdapter3; an empty edges list is
                // accepted.
                0 -> edges = NodeAdapter3.obj(false).list().fromJson(reader, customScalarAdapters)
                // Neither aggregate nor pageInfo is wrapped in nullable(), so each must arrive as
                // a JSON object.
                1 -> aggregate = CountAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                2 -> pageInfo = PageInfoAdapter4.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (edges == null) throw missingField(reader, "edges")
        if (aggregate == null) throw missingField(reader, "aggregate")
        if (pageInfo == null) throw missingField(reader, "pageInfo")
        // The edge list is copied into a new ArrayList before it is stored.
        return AchievementsConnection(ArrayList(edges), aggregate, pageInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsConnection) {
        // Fields are written in responseNames order, and the caller opens and closes the
        // surrounding object.
        writer.name("edges")
        NodeAdapter3.obj(false).list().toJson(writer, customScalarAdapters, value.edges as List<Edge>)
        writer.name("aggregate")
        CountAdapter2.obj(false).toJson(writer, customScalarAdapters, value.aggregate)
        writer.name("pageInfo")
        PageInfoAdapter4.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val responseNames = listOf("edges", "aggregate", "pageInfo")

}
