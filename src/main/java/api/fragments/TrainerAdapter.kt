/*
 * Converts a trainer JSON object with identifier, firstName, lastName and nickname to a Trainer
 * and back. fromJson reads the keys in any order and throws through missingField when identifier,
 * firstName or lastName is absent; nickname may be missing or null. LessonAdapter uses it inside
 * obj(false).nullable(), so a null trainer never reaches fromJson.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TrainerAdapter : Adapter<Trainer> {
    val fieldNames = listOf("identifier", "firstName", "lastName", "nickname")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trainer {
        var identifier: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // identifier is read with the non-null IntAdapter but stored as Int?, so its
                // absence can be detected in the else branch.
                0 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters) as String
                2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters) as String
                3 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> {
                    if (identifier == null) missingField(reader, "identifier")
                    // Rebinding to a val hands Trainer a non-null Int after the check.
                    val identifier = identifier
                    if (firstName == null) missingField(reader, "firstName")
                    if (lastName == null) missingField(reader, "lastName")
                    return Trainer(identifier, firstName, lastName, nickname)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Trainer) {
        val value = value as Trainer
        writer.name("identifier")
        IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("nickname")
        // nickname is written as JSON null when absent rather than left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }
}
