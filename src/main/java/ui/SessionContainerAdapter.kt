package ui

import app.graphql.Session5
import app.graphql.SessionContainer

object SessionContainerAdapter : ka.a_2<SessionContainer> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("session")

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): SessionContainer {
    var session: Session5? = null
    // Any key other than "session" ends the read; with no such key, session stays null and is
    // never reported as missing.
    while (reader.n0(SessionContainerAdapter.RESPONSE_NAMES) == 0) {
      // The same wrapper chain is used in b, so a null session written here reads back as null.
      session = ka.c_2.b(ka.c_2.c(UserNodeAdapter, false)).f(reader, customScalarAdapters)
    }
    return SessionContainer(session)
  }

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: SessionContainer) {
    writer.z0("session")
    ka.c_2.b(ka.c_2.c(UserNodeAdapter, false)).b(writer, customScalarAdapters, value.session)
  }
}
