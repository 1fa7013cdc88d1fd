package ui

import api.adapters.InputObjectAdapter
import api.enums.Gender
import app.graphql.PictureVariants
import app.graphql.UserProfile3

object UserProfileAdapter : ka.a_2<UserProfile3> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: UserProfile3,
  ) {
    writer.z0("id")
    ka.c_2.a.b(writer, customScalarAdapters, value.id)

    writer.z0("username")
    ka.c_2.a.b(writer, customScalarAdapters, value.username)

    writer.z0("pictures")
    // pictures is written through a nullable wrapper, so a profile without pictures serializes as
    // null.
    ka.c_2.b(ka.c_2.c(ImageSizesAdapter, false)).b(writer, customScalarAdapters, value.pictures)

    writer.z0("gender")
    // gender uses a shared enum adapter wrapped as nullable; unknown handling is left to that
    // adapter.
    ka.c_2.b(InputObjectAdapter.adapter19).b(writer, customScalarAdapters, value.gender)
  }

  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j): UserProfile3 {
    var id: String? = null
    var username: String? = null
    var pictures: PictureVariants? = null
    var gender: Gender? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> id = ka.c_2.a.f(reader, customScalarAdapters)

        1 -> username = ka.c_2.a.f(reader, customScalarAdapters)

        2 -> pictures = ka.c_2.b(ka.c_2.c(ImageSizesAdapter, false)).f(reader, customScalarAdapters)

        3 -> gender = ka.c_2.b(InputObjectAdapter.adapter19).f(reader,
            customScalarAdapters)

        else -> break
      }
    }

    // Only id and username are required; pictures and gender may be null in the result.
    if (id == null) {
      xx.l0_2.E(reader, "id")
    }

    if (username == null) {
      xx.l0_2.E(reader, "username")
    }

    return UserProfile3(
      id = id,
      username = username,
      pictures = pictures,
      gender = gender
    )
  }

  /**
   * Keys after username are optional; removing one from this list makes the reader stop at it.
   */
  val RESPONSE_KEYS = listOf("id", "username", "pictures", "gender")
}
