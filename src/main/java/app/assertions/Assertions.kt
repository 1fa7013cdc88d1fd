package app.assertions

import com.apollographql.apollo.api.json.JsonReader

/** Apollo's missingField, under the package that the generated adapters import it from. */
fun missingField(reader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(reader, name)
