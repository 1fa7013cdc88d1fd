/*
 * Converts Pictures, three optional image strings named large, medium and small, to and from JSON.
 * All three use NullableStringAdapter in both directions, so fromJson has no required-field checks
 * and any key that never appears stays null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Pictures
object ImageSizesAdapter2 : Adapter<Pictures> {
  val RESPONSE_KEYS = listOf("large", "medium", "small")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pictures) {
	writer.name("large").apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.large) }
	writer.name("medium").apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium) }
	writer.name("small").apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.small) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pictures {
	var large: String? = null
	var medium: String? = null
	var small: String? = null

	while (true) {
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		1 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		2 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	// A JSON object that has none of the three keys still yields a Pictures, with large, medium
	// and small all null.
	return Pictures(large, medium, small)
  }
}
