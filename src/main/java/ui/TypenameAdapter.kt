/*
 * Reads and writes a CommunityResult whose JSON object carries __typename plus the fields of a
 * fragment handled by ChallengeResultAdapter. Writing puts __typename first and then lets the
 * fragment adapter add its fields to the same object. Reading takes __typename and, once
 * selectName yields no match, hands the whole object to the fragment adapter.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.ChallengeResultAdapter
import app.graphql.CommunityResult

object TypenameAdapter : Adapter<CommunityResult> {
    val RESPONSE_NAMES:List<String> = listOf("__typename")

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:CommunityResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes into the same open object rather than under a key of its own.
        ChallengeResultAdapter.write(writer, customScalarAdapters, value.apolloChallengeResult)
    }

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):CommunityResult {
        var typeName:String? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // rewind so the fragment is read from the same object
                    reader.rewind()
                    val apolloChallengeResult = ChallengeResultAdapter.read(reader, customScalarAdapters)

                    // throws when a required field is missing
                    if (typeName == null) missingField(reader, "__typename")
                    // The loop is left only through this return. typeName is checked after the
                    // fragment read, so a missing __typename throws only once the fragment has
                    // been parsed.
                    return CommunityResult(typeName, apolloChallengeResult)
                }
            }
        }
    }
}
