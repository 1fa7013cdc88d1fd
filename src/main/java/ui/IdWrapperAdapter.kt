package ui

import app.graphql.UserProfileRef

object IdWrapperAdapter : ka.a_2<UserProfileRef> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): UserProfileRef {
    var id: String? = null
    // If "id" repeats, the last value wins.
    while (reader.n0(RESPONSE_NAMES) == 0) {
      id = ka.c_2.a.f(reader, customScalarAdapters)
    }

    // id is the only field, and it is required; a null value and an absent key both reach this
    // check.
    if (id == null) {
      xx.l0_2.E(reader, "id")
    }

    return UserProfileRef(id)
  }

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: UserProfileRef) {
    writer.z0("id")
    ka.c_2.a.b(writer, customScalarAdapters, value.id)
  }
}
