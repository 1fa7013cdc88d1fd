package ui

import app.graphql.Pictures
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

/**
 * All three image sizes are optional. No field is checked, so an empty object gives a Pictures
 * with every size null.
 */
object ImageSizesAdapter2 : a_2<Pictures> {
  val RESPONSE_KEYS = listOf("large", "medium", "small")

  override fun b(writer: f_2, customScalarAdapters: j, value: Pictures) {
	writer.z0("large").apply { c_2.f.b(writer, customScalarAdapters, value.large) }
	writer.z0("medium").apply { c_2.f.b(writer, customScalarAdapters, value.medium) }
	writer.z0("small").apply { c_2.f.b(writer, customScalarAdapters, value.small) }
  }

  override fun f(reader: e_2, customScalarAdapters: j): Pictures {
	var large: String? = null
	var medium: String? = null
	var small: String? = null

	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		0 -> large = c_2.f.f(reader, customScalarAdapters)
		1 -> medium = c_2.f.f(reader, customScalarAdapters)
		2 -> small = c_2.f.f(reader, customScalarAdapters)
		else -> break
	  }
	}
	return Pictures(large, medium, small)
  }
}
