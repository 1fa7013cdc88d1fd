/*
 * Defines an Apollo GraphQL query that fetches a page of challenges for one stage. For each
 * challenge it fetches the badge and its levels, user and community points, and the badge levels
 * earned. The query text, the variable serialization and the response adapter together make up the
 * operation Apollo runs. The three paging and sort variables are sent only when present, while
 * stage is always sent.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import api.adapters.InputObjectAdapter
import api.enums.ChallengeOrderByInput
import api.enums.Stage
import ui.ChallengesConnectionAdapter

/**
 * Optional.Absent leaves a variable out of the request entirely, whereas Optional.Present(null)
 * sends an explicit null.
 */
data class ChallengeBadgesQuery(
  val first: Optional<Int?> = Optional.Absent,
  val skip: Optional<Int?> = Optional.Absent,
  val orderBy: Optional<ChallengeOrderByInput?> = Optional.Absent,
  val stage: Stage,
) : Query<ChallengesData2> {
  override fun name(): String = "challengeBadges"

  override fun id(): String =
      "a1dd1e01d98bb7f09b09083b1ebb5181dcc02518c0e238e3fd16366e3a1868d2"

  override fun document(): String =
      "query challengeBadges(\$first: Int, \$skip: Int, \$orderBy: ChallengeOrderByInput, \$stage: Stage!) { challengesConnection(first: \$first, skip: \$skip, orderBy: \$orderBy, stage: \$stage) { edges { node { id identifier type title description endDate badge { __typename ...apolloBadge } userResult { totalPoints } communityResult { totalPoints } highestEarnedBadgeLevelId earnedBadges { __typename ...apolloEarnedBadgeLevel } } } } }  fragment apolloBadge on Badge { id name emptyImage { id identifier url fileName } levels { id name level requirementDescription requirement image { id identifier url fileName } } }  fragment apolloEarnedBadgeLevel on EarnedBadgeLevel { id earnedAt }"

  override fun adapter(): Adapter<ChallengesData2> = ChallengesConnectionAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each variable is written only when Present, so ChallengeBadgesQuery(stage = s) writes just
    // the stage key and the server decides paging and order itself.
    if (this.first is Optional.Present<*>) {
      writer.name("first")
      NullableIntAdapter.present().writePresent(writer, customScalarAdapters, first)
    }
    if (this.skip is Optional.Present<*>) {
      writer.name("skip")
      NullableIntAdapter.present().writePresent(writer, customScalarAdapters, skip)
    }
    if (this.orderBy is Optional.Present<*>) {
      writer.name("orderBy")
      InputObjectAdapter.challengeOrderByInput.nullable().present().writePresent(writer, customScalarAdapters, orderBy)
    }
    // stage is declared Stage! in the document, so it is written unconditionally as its enum raw
    // value.
    writer.name("stage")
    writer.value(this.stage.rawValue)
  }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
