package ui

import app.graphql.SessionContainer
import app.graphql.VsSessionContainer

object VsSessionContainerAdapter : ka.a_2<VsSessionContainer> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("vsSession")

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): VsSessionContainer {
    var vsSession: SessionContainer? = null
    // A missing "vsSession" key leaves vsSession null.
    while (reader.n0(VsSessionContainerAdapter.RESPONSE_NAMES) == 0) {
      // The nested container is read by SessionContainerAdapter, so its inner "session" may also
      // be null.
      vsSession = ka.c_2.b(ka.c_2.c(SessionContainerAdapter, false)).f(reader, customScalarAdapters)
    }
    return VsSessionContainer(vsSession)
  }

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: VsSessionContainer) {
    writer.z0("vsSession")
    // The same wrapper chain as in f is used, so a null container is written and read back the
    // same way.
    ka.c_2.b(ka.c_2.c(SessionContainerAdapter, false)).b(writer, customScalarAdapters, value.vsSession)
  }
}
