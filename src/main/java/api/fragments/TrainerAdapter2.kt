/*
 * Serializes Trainer2 as a JSON object with one nullable nickname field. Reading never fails when
 * the key is absent and yields a null nickname instead.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TrainerAdapter2 : Adapter<Trainer2> {

    val TrainerKeys = listOf("nickname")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Trainer2) {

        val t = value

        writer.name("nickname")

        // NullableStringAdapter writes JSON null when nickname is null, so the key is always
        // present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, t.nickname)
    }

    // nickname is optional, so no missing-field check
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trainer2 {

        var nickname: String? = null

        // The loop continues only while the next key is nickname, and a later duplicate key
        // replaces the earlier value.
        while (reader.selectName(TrainerKeys) == 0) {
            nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        return Trainer2(nickname)
    }
}
