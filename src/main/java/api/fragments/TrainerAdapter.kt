package api.fragments

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Adapter for Trainer; identifier, firstName and lastName are required, nickname may be null.
 */
object TrainerAdapter : Resolver {
    /**
     * The when branch numbers in fetch depend on this order.
     */
    val fieldNames = listOf("identifier", "firstName", "lastName", "nickname")
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any {
        var identifier: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var nickname: String? = null
        while (true) {
            when (reader.indexOf(fieldNames)) {
                // The Int? cast lets a null identifier fall through to the missing field check
                // below.
                0 -> identifier = Adapters.intAdapter.fetch(reader, customScalarAdapters) as Int?
                1 -> firstName = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                2 -> lastName = Adapters.stringAdapter.fetch(reader, customScalarAdapters) as String
                3 -> nickname = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters) as String?
                else -> {
                    if (identifier == null) ReaderErrors.missingField(reader, "identifier")
                    // Rebinding fixes the checked value so it can be passed to the Trainer
                    // constructor.
                    val identifier = identifier
                    if (firstName == null) ReaderErrors.missingField(reader, "firstName")
                    if (lastName == null) ReaderErrors.missingField(reader, "lastName")
                    // Constructor order differs from the JSON order: identifier comes last here
                    // but first in fieldNames.
                    return Trainer(firstName, lastName, nickname, identifier)
                }
            }
        }
    }

    /**
     * Writes identifier first, following fieldNames rather than the constructor order.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val value = value as Trainer
        writer.value("identifier")
        Adapters.intAdapter.resolve(writer, customScalarAdapters, value.identifier)
        writer.value("firstName")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.firstName)
        writer.value("lastName")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.lastName)
        writer.value("nickname")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.nickname)
    }
}
