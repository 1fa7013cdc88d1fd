package ui

import app.graphql.CurrentStreak

object TimeRangeAdapter : ka.a_2<CurrentStreak> {
  @JvmField
  val RESPONSE_NAMES = listOf("endedAt", "length", "startedAt")

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): CurrentStreak {
    // endedAt and startedAt are typed Any? because their reader returns an untyped value.
    var endedAt: Any? = null
    var length: Int? = null
    var startedAt: Any? = null
    // The labelled break leaves the while loop, not the when.
    loop@ while(true) {
      when (reader.n0(TimeRangeAdapter.RESPONSE_NAMES)) {
      0 -> endedAt = ka.c_2.j.f(reader, customScalarAdapters)
      1 -> length = ka.c_2.b.f(reader, customScalarAdapters)
      2 -> startedAt = ka.c_2.j.f(reader, customScalarAdapters)
      else -> break@loop
      }
    }

    // length is the only required field; both timestamps may be missing.
    if (length == null) {
      xx.l0_2.E(reader, "length")
    }

    // The constructor takes length first, which differs from the order of RESPONSE_NAMES.
    return CurrentStreak(length, endedAt, startedAt)
  }

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: CurrentStreak) {
    writer.z0("endedAt")
    ka.c_2.j.b(writer, customScalarAdapters, value.endedAt)
    writer.z0("length")
    ka.c_2.b.b(writer, customScalarAdapters, value.length)
    writer.z0("startedAt")
    ka.c_2.j.b(writer, customScalarAdapters, value.startedAt)
  }
}
