package ui

import app.graphql.VideoImage2
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts VideoImage2 file metadata to and from JSON.
 */
object FileAssetAdapter : a_2<VideoImage2> {
  val RESPONSE_KEYS = listOf("id", "identifier", "url", "fileName")

  override fun b(writer: f_2, customScalarAdapters: j, value: VideoImage2) {
	writer.z0("id").apply { c_2.a.b(writer, customScalarAdapters, value.id) }
	writer.z0("identifier")
		.apply { c_2.f.b(writer, customScalarAdapters, value.identifier) }
	writer.z0("url").apply { c_2.a.b(writer, customScalarAdapters, value.url) }
	writer.z0("fileName").apply { c_2.a.b(writer, customScalarAdapters, value.fileName) }
  }

  override fun f(reader: e_2, customScalarAdapters: j): VideoImage2 {
	var id: String? = null
	var identifier: String? = null
	var url: String? = null
	var fileName: String? = null

	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		0 -> id = c_2.a.f(reader, customScalarAdapters)
		1 -> identifier = c_2.f.f(reader, customScalarAdapters)
		2 -> url = c_2.a.f(reader, customScalarAdapters)
		3 -> fileName = c_2.a.f(reader, customScalarAdapters)
		else -> break
	  }
	}
	// id, url and fileName are required. identifier is optional, since it is read with c_2.f and
	// skipped in these checks, so a file asset can lack one.
	if (id == null) l0_2.E(reader, "id")
	if (url == null) l0_2.E(reader, "url")
	if (fileName == null) l0_2.E(reader, "fileName")
	return VideoImage2(id, identifier, url, fileName)
  }
}
