/*
 * Converts a VideoImage2 file asset, made of id, identifier, url and fileName strings, to and from
 * JSON. toJson writes the four keys in RESPONSE_KEYS order. fromJson reads the keys in any order
 * by their index in RESPONSE_KEYS and then checks the three required ones before building the
 * object.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.VideoImage2

object FileAssetAdapter : Adapter<VideoImage2> {
  val RESPONSE_KEYS = listOf("id", "identifier", "url", "fileName")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoImage2) {
	writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
	// identifier is the only nullable field here, and a null value is written as JSON null under
	// its key.
	writer.name("identifier")
		.apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier) }
	writer.name("url").apply { StringAdapter.toJson(writer, customScalarAdapters, value.url) }
	writer.name("fileName").apply { StringAdapter.toJson(writer, customScalarAdapters, value.fileName) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoImage2 {
	var id: String? = null
	var identifier: String? = null
	var url: String? = null
	var fileName: String? = null

	// Reading stops at the first selectName result outside 0..3, and only keys listed in
	// RESPONSE_KEYS are assigned.
	while (true) {
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
		1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
		3 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	// id, url and fileName are required. identifier is optional, since it is read with NullableStringAdapter and
	// skipped in these checks, so a file asset can lack one.
	if (id == null) missingField(reader, "id")
	if (url == null) missingField(reader, "url")
	if (fileName == null) missingField(reader, "fileName")
	return VideoImage2(id, identifier, url, fileName)
  }
}
