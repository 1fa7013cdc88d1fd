/*
 * Maps a JSON object with id, title and description keys to an Option and back, with title stored
 * in the local name.
 */
package ui

import app.graphql.Option

object ChannelAdapter : ka.a_2<Option> {

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): Option {
    var id: String? = null
    var name: String? = null
    var channelDescription: String? = null
    while (true) {
      // Each index picks the local to fill by its place in RESPONSE_NAMES, so the branches must
      // follow that list's order; any other index ends the loop.
      when (reader.n0(ChannelAdapter.RESPONSE_NAMES)) {
        0 -> id = ka.c_2.a.f(reader, customScalarAdapters)
        1 -> name = ka.c_2.a.f(reader, customScalarAdapters)
        2 -> channelDescription = ka.c_2.f.f(
          reader,
          customScalarAdapters
        )
        else -> break
      }
    }

    if (id == null) {
      xx.l0_2.E(reader, "id")
    }

    // The key passed is title, the JSON name of this value.
    if (name == null) {
      xx.l0_2.E(reader, "title")
    }

    return Option(id, name, channelDescription)
  }

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: Option) {
    writer.z0("id")
    ka.c_2.a.b(writer, customScalarAdapters, value.id)

    writer.z0("title")
    ka.c_2.a.b(writer, customScalarAdapters, value.title)

    writer.z0("description")
    ka.c_2.f.b(
      writer, customScalarAdapters,
      value.description
    )
    }

  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("id", "title", "description")
}
