package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.TrainerIdentity
/**
 * identifier here is an Int read with IntAdapter, unlike the String identifiers in the file adapters.
 */
object UserIdentityAdapter : Adapter<TrainerIdentity> {
    val RESPONSE_NAMES = listOf("identifier", "nickname")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainerIdentity {
        var identifier: Int? = null
        var nickname: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // identifier is required and goes to missingField when missing; nickname may stay null.
        return TrainerIdentity(
                identifier = identifier ?: missingField(reader, "identifier"),
                nickname = nickname
        )
    }

    /**
     * Write order matches RESPONSE_NAMES; nickname is written even when null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrainerIdentity) {
        writer.name("identifier")
        IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("nickname")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }
}
