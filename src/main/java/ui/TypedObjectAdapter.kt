package ui

import fragments.UserProfileFragmentAdapter
import app.graphql.CreateUserProfile

object TypedObjectAdapter : ka.a_2<CreateUserProfile> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: CreateUserProfile,
  ) {
    writer.z0("__typename")
    ka.c_2.a.b(writer, customScalarAdapters, value.typename)

    // The fragment writes its fields into the same object right after __typename, not under a
    // nested key.
    UserProfileFragmentAdapter.write(writer, customScalarAdapters, value.userProfile)
  }

  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j):
      CreateUserProfile {
    var typename: String? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> typename = ka.c_2.a.f(reader, customScalarAdapters)

        else -> break
      }
    }

    // Rewind so the same object is read again as the user profile fragment
    reader.p0()
    // Fragment fields come from a second pass over the same object after the rewind, so only
    // __typename is read in the loop.
    val userProfile = UserProfileFragmentAdapter.fetch(reader, customScalarAdapters)

    // Checked after the fragment read, so a missing typename still lets the fragment consume the
    // object first.
    if (typename == null) {
      xx.l0_2.E(reader, "__typename")
    }

    return CreateUserProfile(
      typename = typename,
      userProfile = userProfile
    )
  }

  val RESPONSE_KEYS = listOf("__typename")
}
