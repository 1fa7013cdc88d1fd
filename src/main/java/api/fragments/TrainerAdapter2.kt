package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import u20.CollectionUtils

/**
 * Converts Trainer2 with its single nickname key.
 */
object TrainerAdapter2 : Resolver {

    val TrainerKeys = CollectionUtils.singletonListOf("nickname")

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {

        val t = value as Trainer2

        writer.z0("nickname")

        // Uses the nullable string adapter, so a null nickname is written as JSON null.
        Adapters.f.b(writer, customScalarAdapters, t.nickname)
    }

    // nickname is optional, so no missing-field check
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {

        var nickname: String? = null

        while (reader.n0(TrainerKeys) == 0) {
            // A repeated nickname key keeps the last value.
            nickname = Adapters.f.f(reader, customScalarAdapters)
        }

        return Trainer2(nickname)
    }
}
