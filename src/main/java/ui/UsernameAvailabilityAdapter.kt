/*
 * Converts the isUsernameAvailable response object to and from UsernameAvailabilityData; its
 * single Boolean field is nullable in both directions.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.UsernameAvailabilityData
object UsernameAvailabilityAdapter : Adapter<UsernameAvailabilityData> {
    val RESPONSE_NAMES = listOf("isUsernameAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsernameAvailabilityData {
        var isUsernameAvailable: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read with NullableBooleanAdapter, the same Boolean adapter used by the bookmark response.
                0 -> isUsernameAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField check is made, so a response without isUsernameAvailable still builds
        // UsernameAvailabilityData with a null value.
        return UsernameAvailabilityData(
                isUsernameAvailable = isUsernameAvailable
        )
    }

    /**
     * A null value is passed to NullableBooleanAdapter as is, so the name is written every time,
     * even when there is no Boolean.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsernameAvailabilityData) {
        writer.name("isUsernameAvailable")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUsernameAvailable)
    }
}
