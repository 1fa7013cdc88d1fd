/*
 * Converts UserResult, which pairs a __typename string with ChallengeResultAdapter's fragment
 * data, to and from one JSON object. Writing puts __typename first and then the fragment's own
 * fields into the same object. Reading first scans for __typename, then rewinds so the fragment
 * reads the whole object again.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.fragments.ChallengeResultAdapter
import app.graphql.UserResult

object TypenameAdapter2 : Adapter<UserResult> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChallengeResultAdapter.run {
            write(writer, customScalarAdapters, value.apolloChallengeResult)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserResult {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its own fields from the start of the same object
        val challengeResult = ChallengeResultAdapter.run {
            reader.rewind()
            read(reader, customScalarAdapters)
        }
        // The typename check runs only after the fragment has read, so a failure inside the
        // fragment surfaces before a missing __typename does.
        if (typename == null) missingField(reader, "__typename")
        return UserResult(typename, challengeResult)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
