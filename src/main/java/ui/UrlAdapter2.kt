package ui

import app.graphql.EquipmentIcon

object UrlAdapter2 : ka.a_2<EquipmentIcon> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: EquipmentIcon,
  ) {
    writer.z0("url")
    ka.c_2.a.b(writer, customScalarAdapters, value.url)
  }

  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j): EquipmentIcon {
    var url: String? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> url = ka.c_2.a.f(reader, customScalarAdapters)

        else -> break
      }
    }

    // url is required; a response without it fails here instead of building an icon with no url.
    if (url == null) {
      xx.l0_2.E(reader, "url")
    }

    return EquipmentIcon(
      url = url
    )
  }

  val RESPONSE_KEYS = listOf("url")
}
