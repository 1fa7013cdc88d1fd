/*
 * Holds one Apollo adapter that converts BoxingCategory to and from its raw JSON string.
 */
package api

import api.enums.BoxingCategory
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** The adapter of the GraphQL enum BoxingCategory, a program's and a path's programType (ProgramAdapter4, ProgramCardAdapter). */
object ProgramTypeAdapters {
    /** Reads a raw value as its BoxingCategory (UNKNOWN__ when the app does not know it) and writes a category's raw value. */
    @JvmField
    val IntScalarVariant: Adapter<Any> = object : Adapter<Any> {
        // Reads a string and matches it exactly against the known raw values, e.g. "Boxing" gives
        // Boxing and "Karate" gives UNKNOWN__.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
            BoxingCategory.safeValueOf(reader.nextString()!!)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            // The cast throws ClassCastException for anything but a BoxingCategory. Writing
            // UNKNOWN__ sends the literal string "UNKNOWN__".
            writer.value((value as BoxingCategory).rawValue)
        }
    }
}
