/*
 * Ties ChallengesData to the response key challenges, using BadgeAdapter for each entry in both
 * directions. On read, the collected List of Badge is copied into a new ArrayList before
 * ChallengesData is built.
 */
package ui

import app.graphql.Challenge2 as Badge
import app.graphql.ChallengesData

object ChallengesAdapter : ka.a_2<ChallengesData> {
  override fun b(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: ChallengesData,
  ) {
    writer.z0("challenges")
    ka.c_2.a(ka.c_2.c(BadgeAdapter, false)).c(writer, customScalarAdapters, value.challenges)
  }

  public override fun f(reader: oa.e_2, customScalarAdapters: ka.j): ChallengesData {
    var challenges: kotlin.collections.List<Badge>? = null
    while (true) {
      when (reader.n0(RESPONSE_KEYS)) {
        0 -> challenges =
            ka.c_2.a(ka.c_2.c(BadgeAdapter, false)).a(reader, customScalarAdapters)

        else -> break
      }
    }

    if (challenges == null) {
      xx.l0_2.E(reader, "challenges")
    }

    // The ArrayList copy gives ChallengesData a list separate from the one built during reading.
    return ChallengesData(
      ArrayList(challenges)
    )
  }

  val RESPONSE_KEYS = listOf("challenges")
}
