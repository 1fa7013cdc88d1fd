/*
 * Converts one challenge object between JSON and ChallengeNode field by field, handing badges, the
 * badge list and stats to nested adapters. Neither method calls beginObject or endObject, so the
 * caller must already have opened the object, either a parent adapter or an obj() wrapper. The
 * index returned by selectName picks the when branch, so responseNames and the branches must stay
 * in step, and toJson writes the fields in that same order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.BadgeItem
import app.graphql.ChallengeNode
import app.graphql.EarnedBadge2
import app.graphql.WorkoutTotalStats

object AchievementAdapter : Adapter<ChallengeNode> {
    /**
     * Each field starts as null and is set only if its name appears; a repeated name keeps the
     * later value because the variable is reassigned. After the loop, ten fields are required and
     * throw missingField when absent, while badge, highestEarnedBadgeLevelId and hidden may stay
     * null. For example, a body with every key except "hidden" yields hidden = null, but one
     * without "stats" fails with missingField for "stats".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChallengeNode {
        var id: String? = null
        var title: String? = null
        var identifier: Int? = null
        var description: String? = null
        var badge: BadgeItem? = null
        var progress: Double? = null
        var contentIds: List<String?>? = null
        var completedContentIds: List<String?>? = null
        var highestEarnedBadgeLevelId: String? = null
        var earnedBadges: List<EarnedBadge2?>? = null
        var stats: WorkoutTotalStats? = null
        var hidden: Boolean? = null
        var isOptedIn: Boolean? = null
        while (true) {
            // The index is the position in responseNames: "identifier" is 1 here, as it comes
            // second in ChallengeNode too.
            when (reader.selectName(this.responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) asks Apollo to buffer this nested object so the adapter reading it can
                // rewind, and nullable() turns a JSON null badge into null.
                4 -> badge = TypenameAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)
                5 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> contentIds = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
                7 -> completedContentIds = NullableStringAdapter.list().fromJson(reader,
                    customScalarAdapters)
                8 -> highestEarnedBadgeLevelId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Elements may be null, but the list itself is required and is checked after the
                // loop.
                9 -> earnedBadges = TypenameAdapter7.obj(true).nullable().list().fromJson(reader,
                    customScalarAdapters)
                // Unlike badge, stats is not wrapped in nullable(), so it must arrive as a JSON
                // object.
                10 -> stats = TotalCompletedWorkoutsAdapter.obj(false).fromJson(reader, customScalarAdapters)
                11 -> hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> isOptedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) throw missingField(reader, "id")
        if (identifier == null) throw missingField(reader, "identifier")
        if (title == null) throw missingField(reader, "title")
        if (description == null) throw missingField(reader, "description")
        if (progress == null) throw missingField(reader, "progress")
        if (contentIds == null) throw missingField(reader, "contentIds")
        if (completedContentIds == null) throw missingField(reader, "completedContentIds")
        if (earnedBadges == null) throw missingField(reader, "earnedBadges")
        if (stats == null) throw missingField(reader, "stats")
        if (isOptedIn == null) throw missingField(reader, "isOptedIn")
        // The three lists are copied into new ArrayList<Any?> instances, so the element types are
        // lost here and toJson casts them back.
        return ChallengeNode(
            id,
            identifier,
            title,
            description,
            badge,
            progress,
            ArrayList<Any?>(contentIds),
            ArrayList<Any?>(completedContentIds),
            highestEarnedBadgeLevelId,
            ArrayList<Any?>(earnedBadges),
            stats,
            hidden,
            isOptedIn
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChallengeNode) {
        // Every field is written, including JSON nulls for badge, highestEarnedBadgeLevelId and
        // hidden, in responseNames order.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        IntAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("badge")
        TypenameAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.badge)
        writer.name("progress")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
        writer.name("contentIds")
        // The cast restores the element type that was dropped when fromJson stored the list as
        // ArrayList<Any?>.
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.contentIds as List<String?>)
        writer.name("completedContentIds")
        NullableStringAdapter.list().toJson(writer, customScalarAdapters,
            value.completedContentIds as List<String?>)
        writer.name("highestEarnedBadgeLevelId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.highestEarnedBadgeLevelId)
        writer.name("earnedBadges")
        TypenameAdapter7.obj(true).nullable().list().toJson(writer, customScalarAdapters,
            value.earnedBadges as List<EarnedBadge2?>)
        writer.name("stats")
        TotalCompletedWorkoutsAdapter.obj(false).toJson(writer, customScalarAdapters, value.stats)
        writer.name("hidden")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
        writer.name("isOptedIn")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isOptedIn)
    }

    /**
     * Position matters: a new field needs its name here and a when branch with the matching index
     * in fromJson.
     */
    val responseNames = listOf(
            "id",
            "identifier",
            "title",
            "description",
            "badge",
            "progress",
            "contentIds",
            "completedContentIds",
            "highestEarnedBadgeLevelId",
            "earnedBadges",
            "stats",
            "hidden",
            "isOptedIn"
    )

}
