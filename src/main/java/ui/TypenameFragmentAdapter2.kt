/*
 * Maps TutorialNode to and from a JSON object. It reads the object's __typename, then hands the
 * same object to LessonAdapter, which fills the ApolloTutorial fragment. Writing mirrors this: the
 * __typename key comes first, then LessonAdapter appends the fragment's own keys into the same
 * object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.ApolloTutorial
import api.fragments.LessonAdapter
import app.graphql.TutorialNode

// -- Adapter for app.graphql.TutorialNode
object TypenameFragmentAdapter2 : Adapter<TutorialNode> {
    val FIELD_NAMES = listOf("__typename")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TutorialNode) {
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        LessonAdapter.fieldNames; LessonAdapter.write(writer, customScalarAdapters, value.apolloTutorial)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TutorialNode {
        var typename: String? = null; var apolloTutorial: ApolloTutorial? = null
        // This first pass looks only for __typename; the fragment's keys are consumed by
        // LessonAdapter after the rewind.
        while(true){when(reader.selectName(FIELD_NAMES)){0->typename=StringAdapter.fromJson(reader,customScalarAdapters); else->break}}
        // the fragment reads the same object again from its start
        reader.rewind(); apolloTutorial=LessonAdapter.read(reader,customScalarAdapters)
        if(typename==null){missingField(reader,"__typename")}
        return TutorialNode(typename,apolloTutorial)
    }
}
