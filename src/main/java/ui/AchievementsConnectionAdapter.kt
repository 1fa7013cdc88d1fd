package ui

import app.graphql.AchievementsConnection
import app.graphql.AchievementsData

object AchievementsConnectionAdapter : ka.a_2<AchievementsData> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: AchievementsData,
  ) {
    writer.z0("achievementsConnection")
    ka.c_2.c(ConnectionAdapter, false).b(writer, customScalarAdapters, value.achievementsConnection)
  }

  /**
   * The connection itself is required; its contents are left to ConnectionAdapter.
   */
  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j):
      AchievementsData {
    var achievementsConnection: AchievementsConnection? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> achievementsConnection = ka.c_2.c(ConnectionAdapter,
            false).f(reader, customScalarAdapters)

        else -> break
      }
    }

    // Fails when achievementsConnection is missing, so callers never see a null connection.
    if (achievementsConnection == null) {
      xx.l0_2.E(reader, "achievementsConnection")
    }

    return AchievementsData(
      achievementsConnection = achievementsConnection
    )
  }

  val RESPONSE_KEYS = listOf("achievementsConnection")
}
