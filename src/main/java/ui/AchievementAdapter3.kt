/*
 * Converts Node5 between its JSON response object and Kotlin form. toJson writes all eleven fields
 * in RESPONSE_NAMES order. fromJson accepts the fields in any order by dispatching on each key's
 * index in that list, then builds Node5 once selectName returns no listed index. Seven fields are
 * required and throw through missingField when absent, while badge, userResult, communityResult
 * and highestEarnedBadgeLevelId may stay null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.ChallengeType
import app.graphql.Badge4
import app.graphql.EarnedBadge3
import app.graphql.Node5
import app.graphql.TotalPoints

object AchievementAdapter3 : Adapter<Node5> {
    /**
     * Order matters: branch numbers in fromJson are positions in this list, e.g. "badge" is 6 and
     * "earnedBadges" is 10.
     */
    val RESPONSE_NAMES = listOf("id", "identifier", "type", "title", "description", "endDate", "badge", "userResult", "communityResult", "highestEarnedBadgeLevelId", "earnedBadges")
    /**
     * Writes name/value pairs only, with no beginObject or endObject, so it must run inside an
     * object the caller has already opened; each field goes through the same adapter chain as its
     * fromJson branch.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node5) {
        with(writer) {
            name("id"); StringAdapter.toJson(this, customScalarAdapters, value.id)
            name("identifier"); StringAdapter.toJson(this, customScalarAdapters, value.identifier)
            // The enum goes out as its rawValue string, the inverse of branch 2 in fromJson.
            name("type"); this.value(value.type.rawValue)
            name("title"); StringAdapter.toJson(this, customScalarAdapters, value.title)
            name("description"); StringAdapter.toJson(this, customScalarAdapters, value.description)
            name("endDate"); AnyAdapter.toJson(this, customScalarAdapters, value.endDate)
            // badge and earnedBadges use obj(true), which buffers the nested object, while the two
            // result objects use obj(false); nullable() carries a JSON null in both directions.
            name("badge"); TypenameAdapter5.obj(true).nullable().toJson(this, customScalarAdapters, value.badge)
            name("userResult"); TotalPointsAdapter2.obj(false).nullable().toJson(this, customScalarAdapters, value.userResult)
            name("communityResult"); TotalPointsAdapter.obj(false).nullable().toJson(this, customScalarAdapters, value.communityResult)
            name("highestEarnedBadgeLevelId"); NullableStringAdapter.toJson(this, customScalarAdapters, value.highestEarnedBadgeLevelId)
            name("earnedBadges"); TypenameObjectAdapter.obj(true).nullable().list().toJson(this, customScalarAdapters, value.earnedBadges as List<EarnedBadge3?>)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node5 {
        // Every local starts null; after the loop a null means the key never appeared or, for a
        // nullable adapter, held JSON null.
        var id: String? = null
        var identifier: String? = null
        var type: ChallengeType? = null
        var title: String? = null
        var description: String? = null
        var endDate: Any? = null
        var badge: Badge4? = null
        var userResult: TotalPoints? = null
        var communityResult: TotalPoints? = null
        var highestEarnedBadgeLevelId: String? = null
        var earnedBadges: List<EarnedBadge3?>? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> {
                // unknown raw values map to UNKNOWN__
                val rawValue = reader.nextString()!!
                // A string matching no knownValues entry becomes UNKNOWN__, so a later toJson
                // writes UNKNOWN__'s own rawValue rather than the string that was read.
                type = ChallengeType.knownValues.find { it.rawValue == rawValue } ?: ChallengeType.UNKNOWN__
            }
            3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
            4 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
            // AnyAdapter accepts any JSON value here, yet endDate is still required at the return.
            5 -> endDate = AnyAdapter.fromJson(reader, customScalarAdapters)
            6 -> badge = TypenameAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
            7 -> userResult = TotalPointsAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
            8 -> communityResult = TotalPointsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            9 -> highestEarnedBadgeLevelId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // The list itself is required but its elements may be null; the return copies it into
            // a new ArrayList.
            10 -> earnedBadges = TypenameObjectAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
            else ->
                return Node5(
                    id = id ?: missingField(reader, "id"),
                    identifier = identifier ?: missingField(reader, "identifier"),
                    type = type ?: missingField(reader, "type"),
                    title = title ?: missingField(reader, "title"),
                    description = description ?: missingField(reader, "description"),
                    endDate = endDate ?: missingField(reader, "endDate"),
                    badge = badge,
                    userResult = userResult,
                    communityResult = communityResult,
                    highestEarnedBadgeLevelId = highestEarnedBadgeLevelId,
                    earnedBadges = ArrayList(earnedBadges ?: missingField(reader, "earnedBadges"))
                )
        }
    }
}
