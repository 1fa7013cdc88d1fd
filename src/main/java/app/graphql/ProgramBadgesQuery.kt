/*
 * Describes the programBadges GraphQL query, which asks programsConnection for program nodes with
 * title, description, badge levels, progress, earned badges, stats and the isOptedIn flag, plus a
 * count and page info. A caller passes a present orderBy and a Stage, while first and skip stay
 * Absent. The Apollo client sends document() with the variables from serializeVariables and reads
 * the reply into ProgramsConnectionData through the adapter from adapter(). equals, hashCode and
 * toString all cover the same four variables.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import api.adapters.GraphQlInputAdapter
import api.enums.Stage
import ui.ProgramsConnectionAdapter

class ProgramBadgesQuery(
  orderBy: Optional.Present<*>,
  stage: Stage
) : Query<ProgramsConnectionData> {
    /**
     * Fixed at Absent and not reassignable, so these two variables are never written by
     * serializeVariables. Only orderBy and stage vary per instance.
     */
    val first: Optional<Any?> = Optional.Absent
    val skip: Optional<Any?> = Optional.Absent
    val orderBy: Optional<Any?> = orderBy
    val stage: Stage = stage

     override fun adapter(): Adapter<ProgramsConnectionData> = ProgramsConnectionAdapter.obj(false)

 /**
  * Escaped dollar signs keep the variable names literal instead of Kotlin templates. The
  * apolloBadge and apolloEarnedBadgeLevel fragments are appended after the operation for the
  * spreads to resolve.
  */
 public override fun document(): String = "query programBadges(\$first: Int, \$skip: Int, \$orderBy: ProgramOrderByInput, \$stage: Stage!) { programsConnection(first: \$first, skip: \$skip, orderBy: \$orderBy, stage: \$stage) { edges { node { id identifier title description badge { __typename ...apolloBadge } progress contentIds completedContentIds highestEarnedBadgeLevelId earnedBadges { __typename ...apolloEarnedBadgeLevel } stats { totalCompletedWorkouts } hidden isOptedIn } } aggregate { count } pageInfo { hasNextPage hasPreviousPage pageSize } } }  fragment apolloBadge on Badge { id name emptyImage { id identifier url fileName } levels { id name level requirementDescription requirement image { id identifier url fileName } } }  fragment apolloEarnedBadgeLevel on EarnedBadgeLevel { id earnedAt }"

     // Optional variables are only written when present; the stage is always written.
     override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        if (first is Optional.Present<*>) {
            writer.name("first")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, first)
        }
        if (skip is Optional.Present<*>) {
            writer.name("skip")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, skip)
        }
        if (orderBy is Optional.Present<*>) {
            writer.name("orderBy")
            GraphQlInputAdapter.StringScalarVariant.nullable().present().writePresent(writer, customScalarAdapters, orderBy)
        }
        // stage is declared Stage! in the query text, so it is always written as its raw string,
        // after any optional variables.
        writer.name("stage")
        writer.value(stage.rawValue)
    }

 public override fun name(): String = "programBadges"

 public override fun id(): String = "e66983a1c04bb2087f80484f96b59dbfa1bff5d5d83687eee3c02bdfeb7caf4a"

 override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgramBadgesQuery) return false
    return first == other.first && skip == other.skip && orderBy == other.orderBy && stage == other.stage
 }

 /**
  * The hash folds the fields with a multiplier of 31 in the same order equals checks them, so
  * equal queries hash equally.
  */
 override fun hashCode(): Int {
    var result = first.hashCode()
    result = 31 * result + skip.hashCode()
    result = 31 * result + orderBy.hashCode()
    return 31 * result + stage.hashCode()
 }

 override fun toString(): String =
    "ProgramBadgesQuery(first=$first, skip=$skip, orderBy=$orderBy, stage=$stage)"

    /**
     * Root field named data of object type Mutation is not used here. This one is named data with
     * object type Query and carries no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
