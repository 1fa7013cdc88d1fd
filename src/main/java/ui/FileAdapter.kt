package ui

import app.graphql.WorkoutImage2

/**
 * Maps a file record where identifier alone is optional.
 */
object FileAdapter : ka.a_2<WorkoutImage2> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: WorkoutImage2,
  ) {
    writer.z0("id")
    ka.c_2.a.b(writer, customScalarAdapters, value.id)

    writer.z0("identifier")
    // identifier uses a different scalar adapter from the other string fields, matching its
    // optional status.
    ka.c_2.f.b(writer, customScalarAdapters, value.identifier)

    writer.z0("url")
    ka.c_2.a.b(writer, customScalarAdapters, value.url)

    writer.z0("fileName")
    ka.c_2.a.b(writer, customScalarAdapters, value.fileName)
  }

  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j):
      WorkoutImage2 {
    var id: String? = null
    var identifier: String? = null
    var url: String? = null
    var fileName: String? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> id = ka.c_2.a.f(reader, customScalarAdapters)

        1 -> identifier = ka.c_2.f.f(reader, customScalarAdapters)

        2 -> url = ka.c_2.a.f(reader, customScalarAdapters)

        3 -> fileName = ka.c_2.a.f(reader, customScalarAdapters)

        else -> break
      }
    }

    // identifier is not checked, so it may be null while id, url and fileName must be present.
    if (id == null) {
      xx.l0_2.E(reader, "id")
    }

    if (url == null) {
      xx.l0_2.E(reader, "url")
    }

    if (fileName == null) {
      xx.l0_2.E(reader, "fileName")
    }

    return WorkoutImage2(
      id = id,
      identifier = identifier,
      url = url,
      fileName = fileName
    )
  }

  /**
   * Key positions 0 to 3 must stay aligned with the branch numbers in the reader.
   */
  val RESPONSE_KEYS = listOf("id", "identifier", "url", "fileName")
}
