/*
 * Routes missing-field failures from the generated adapters to Apollo's missingField, which
 * throws, so every helper here returns Nothing.
 */
package errors

import com.apollographql.apollo.api.json.JsonReader

/** Apollo's missingField (a required field absent from the response), under the generated adapters' names. */
object ReaderErrors {
    @JvmStatic
    fun missingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(reader, name)

    /**
     * An alias of missingField for adapters that call it by this name.
     */
    @JvmStatic
    fun missing(reader: JsonReader, name: String): Nothing = missingField(reader, name)
}

/**
 * The same failure as an extension on the reader.
 */
fun JsonReader.missingField(name: String): Nothing = ReaderErrors.missingField(this, name)
