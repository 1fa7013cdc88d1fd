package ui

import graphql.RemoveWorkoutBookmarkMutation

/**
 * Carries only the Boolean result of removeWorkoutBookmark; the field is nullable, so a missing
 * key gives null.
 */
object RemoveWorkoutBookmarkMutationAdapter : ka.a_2<RemoveWorkoutBookmarkMutation> {
  val REMOVE_WORKOUT_BOOKMARK_KEYS: List<String> = listOf("removeWorkoutBookmark")

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: RemoveWorkoutBookmarkMutation) {
    writer.z0("removeWorkoutBookmark")
    ka.c_2.i.b(writer, customScalarAdapters, value.removeWorkoutBookmark)
  }

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): RemoveWorkoutBookmarkMutation {
    var removeWorkoutBookmark: Boolean? = null

    while (true) {
      // Any index other than 0 ends reading and returns what was collected so far.
      when (reader.n0(REMOVE_WORKOUT_BOOKMARK_KEYS)) {
        0 -> {
          removeWorkoutBookmark = ka.c_2.i.f(reader, customScalarAdapters)
        }

        else -> return RemoveWorkoutBookmarkMutation(
          removeWorkoutBookmark = removeWorkoutBookmark
        )
      }
    }
  }
}
