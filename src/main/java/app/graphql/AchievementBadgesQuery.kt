/*
 * Builds the achievementBadges query, which asks the server for achievement edges, a total count
 * and page info for one stage, and hands the response to AchievementsConnectionAdapter to parse.
 * The caller supplies orderBy, stage and where, while first and skip are fixed as absent.
 * serializeVariables turns the fields into the JSON variables object. equals, hashCode and
 * toString cover the same five fields, so two queries built from equal arguments compare and hash
 * alike.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.adapters.writePresent

import api.adapters.InputObjectAdapter
import api.enums.Stage
import ui.AchievementsConnectionAdapter

class AchievementBadgesQuery : Query<AchievementsData> {
    constructor(orderBy: Optional.Present<*>, stage: Stage, where: Optional.Present<*>) {
        this.orderBy = orderBy
        this.stage = stage
        this.where = where
    }

    override fun adapter(): Adapter<AchievementsData> = AchievementsConnectionAdapter.obj(false)

    /**
     * The text declares five variables but only $stage is non-null (Stage!), which is why
     * serializeVariables writes stage unconditionally while the other four may be left out.
     */
    override fun document(): String = "query achievementBadges(\$first: Int, \$skip: Int, \$orderBy: AchievementOrderByInput, \$stage: Stage!, \$where: AchievementWhereInput) { achievementsConnection(first: \$first, skip: \$skip, orderBy: \$orderBy, stage: \$stage, where: \$where) { edges { node { id identifier type title value description progress earnedAt remaining repeats image { id identifier url fileName } emptyImage { url } } } aggregate { count } pageInfo { hasNextPage hasPreviousPage pageSize } } }"

    /**
     * Writes only variables that hold an Optional.Present value, so an absent one is skipped rather than
     * sent as null; stage is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        val first = this.first
        if (first is Optional.Present<*>) {
            writer.name("first")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, first)
        }
        val skip = this.skip
        if (skip is Optional.Present<*>) {
            writer.name("skip")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, skip)
        }
        // The constructor accepts only Optional.Present for orderBy and where, so these two
        // branches run for every instance; the first and skip branches never do.
        val orderBy = this.orderBy
        if (orderBy is Optional.Present<*>) {
            writer.name("orderBy")
            // The nullable() step lets a Present wrapper that holds null be written as a JSON null
            // instead of failing.
            InputObjectAdapter.achievementOrderByInput.nullable().present().writePresent(writer, customScalarAdapters, orderBy)
        }
        writer.name("stage")
        // Stage is non-null, so its raw string is written without a presence check.
        writer.value(stage.rawValue)
        val where = this.where
        if (where is Optional.Present<*>) {
            writer.name("where")
            InputObjectAdapter.achievementWhereInput.obj(false).nullable().present().writePresent(writer, customScalarAdapters, where)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AchievementBadgesQuery) {
            return false
        }
        if (this.first != other.first) {
            return false
        }
        if (this.skip != other.skip) {
            return false
        }
        if (this.orderBy != other.orderBy) {
            return false
        }
        if (this.stage != other.stage) {
            return false
        }
        return this.where == other.where
    }

    override fun hashCode(): kotlin.Int {
        // Folds the five field hashes with multiplier 31 in declaration order; first and skip are
        // always Absent, so they add the same amount to every instance.
        var result = first.hashCode()
        result = result * 31 + skip.hashCode()
        result = result * 31 + orderBy.hashCode()
        result = result * 31 + stage.hashCode()
        result = result * 31 + where.hashCode()
        return result
    }

    override fun id(): kotlin.String = "53d9506dd1448ce11e5a11bbf47bdc8c753ae2acf99d5c4af770dbdf91a8e75f"

    override fun name(): kotlin.String = "achievementBadges"

    override fun toString(): kotlin.String {
        return "AchievementBadgesQuery(first=" + first + ", skip=" + skip + ", orderBy=" + orderBy + ", stage=" + stage + ", where=" + where + ")"
    }

    // Not settable through the constructor; always absent, so never written as a variable
    val first: Optional<Any?> = Optional.Absent

    /**
     * Copies first, so skip is Optional.Absent too and is never written as a variable.
     */
    val skip: Optional<Any?> = first

    val orderBy: Optional<Any?>

    val stage: Stage

    val where: Optional<Any?>

    /**
     * The root field is named data and typed as Query, with no selections attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
