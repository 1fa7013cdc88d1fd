/*
 * Describes the challenges GraphQL query. document(), name() and id() identify the operation,
 * adapter() reads the response through ChallengesAdapter, and serializeVariables() turns the
 * constructor fields into the variables object. The four filter and paging arguments are
 * FieldFilter values that default to EmptyCodec and are written only when they are a Present,
 * while stage is required and written on every call. The apolloBadge and apolloChallengeResult
 * fragments named in the document are the shapes the response adapter must read.
 */
package app.graphql

import api.adapters.InputObjectAdapter
import api.enums.ChallengeOrderByInput
import api.enums.ChallengeWhereInput
import api.enums.Stage
import app.adapters.Adapters
import app.adapters.EmptyCodec
import app.adapters.FieldSpecExt
import app.adapters.Present
import app.adapters.ResponseMap
import app.json.JsonWriter
import app.optional.FieldFilter
import ui.ChallengesAdapter

data class ChallengesQuery(
    val where: FieldFilter<ChallengeWhereInput?> = EmptyCodec,
    val first: FieldFilter<Int?> = EmptyCodec,
    val skip: FieldFilter<Int?> = EmptyCodec,
    val orderBy: FieldFilter<ChallengeOrderByInput?> = EmptyCodec,
    val stage: Stage
) : FieldSpecExt<ChallengesData> {
    /**
     * The document declares $stage as Stage! and every other variable as nullable, which is why
     * stage alone has no default and is always written.
     */
    override fun document(): String = "query challenges(\$where: ChallengeWhereInput, \$first: Int, \$skip: Int, \$orderBy: ChallengeOrderByInput, \$stage: Stage!) { challenges(where: \$where, first: \$first, skip: \$skip, orderBy: \$orderBy, stage: \$stage) { id identifier type title description startDate endDate badge { __typename ...apolloBadge } rules { multiplier metric } type badgeMarketingImage { url } image { url } userResult { __typename ...apolloChallengeResult } communityResult { __typename ...apolloChallengeResult } highestEarnedBadgeLevelId } }  fragment apolloBadge on Badge { id name emptyImage { id identifier url fileName } levels { id name level requirementDescription requirement image { id identifier url fileName } } }  fragment apolloChallengeResult on ChallengeResult { totalPoints rules { metric multiplier metricCount totalPoints } }"

    override fun id(): String = "dfda0717285b902d1793563cbebdf3bb32158fab736cd0a07b563beb00e738de"

    override fun name(): String = "challenges"

    override fun adapter() = Adapters.objectAdapter(ChallengesAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: ResponseMap) {
        // An argument that is not a Present is left out of the object, so the server treats it as
        // absent; a Present that holds null is still written, through the nullable adapter.
        if (where is Present) {
            writer.name("where")
            Adapters.presentAdapter(Adapters.nullable(Adapters.objectAdapter(InputObjectAdapter.challengeWhereInput, false))).toJson(
                writer,
                customScalarAdapters,
                where as Present<Any?>
            )
        }
        if (first is Present) {
            writer.name("first")
            Adapters.presentAdapter(Adapters.nullableIntAdapter).toJson(
                writer,
                customScalarAdapters,
                first
            )
        }
        if (skip is Present) {
            writer.name("skip")
            Adapters.presentAdapter(Adapters.nullableIntAdapter).toJson(
                writer,
                customScalarAdapters,
                skip
            )
        }
        if (orderBy is Present) {
            writer.name("orderBy")
            Adapters.presentAdapter(Adapters.nullable(InputObjectAdapter.challengeOrderByInput)).toJson(
                writer,
                customScalarAdapters,
                orderBy as Present<Any?>
            )
        }
        // For example, with only first set to a Present of 5, the output holds the keys first and
        // stage, and where, skip and orderBy are missing.
        writer.name("stage")
        writer.value(stage.rawValue)
    }

}
