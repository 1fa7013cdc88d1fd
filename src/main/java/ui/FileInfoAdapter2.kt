package ui

import app.graphql.ImageAsset

object FileInfoAdapter2 : ka.a_2<ImageAsset> {
  @JvmField
  val RESPONSE_NAMES = listOf("id", "identifier", "url", "fileName")

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): ImageAsset {
    var id: String? = null
    var identifier: String? = null
    var url: String? = null
    var fileName: String? = null
    loop@ while(true) {
      when (reader.n0(FileInfoAdapter2.RESPONSE_NAMES)) {
      0 -> id = ka.c_2.a.f(reader, customScalarAdapters)
        // identifier is a String here, while other adapters read it as an Int; it may be null.
        1 -> identifier = ka.c_2.f.f(reader, customScalarAdapters)
        2 -> url = ka.c_2.a.f(reader, customScalarAdapters)
        3 -> fileName = ka.c_2.a.f(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // id, url and fileName are required; identifier is the only optional field.
    if (id == null) {
      xx.l0_2.E(reader, "id")
    }

    if (url == null) {
      xx.l0_2.E(reader, "url")
    }

    if (fileName == null) {
      xx.l0_2.E(reader, "fileName")
    }

    return ImageAsset(id, identifier, url, fileName)
  }

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: ImageAsset) {
    writer.z0("id")
    ka.c_2.a.b(writer, customScalarAdapters, value.id)
    writer.z0("identifier")
    // identifier is written even when null, through the same reader it was read with.
    ka.c_2.f.b(writer, customScalarAdapters, value.identifier)
    writer.z0("url")
    ka.c_2.a.b(writer, customScalarAdapters, value.url)
    writer.z0("fileName")
    ka.c_2.a.b(writer, customScalarAdapters, value.fileName)
  }
}
