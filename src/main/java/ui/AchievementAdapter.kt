package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.BadgeItem
import app.graphql.ChallengeNode
import app.graphql.WorkoutTotalStats
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

/**
 * Adapter for ChallengeNode; responseNames order fixes the index used in fetch, so both must
 * change together.
 */
object AchievementAdapter : Resolver<ChallengeNode> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): ChallengeNode {
        var id: String? = null
        var title: String? = null
        var identifier: Int? = null
        var description: String? = null
        var badge: BadgeItem? = null
        var progress: Double? = null
        var contentIds: ArrayList<String?>? = null
        var completedContentIds: ArrayList<String?>? = null
        var highestEarnedBadgeLevelId: String? = null
        var earnedBadges: ArrayList<BadgeItem?>? = null
        var stats: WorkoutTotalStats? = null
        var hidden: Boolean? = null
        var isOptedIn: Boolean? = null
        while (true) {
            // The index is the position in responseNames, not the constructor order: "identifier"
            // is 1 here although title comes second in ChallengeNode.
            when (reader.indexOf(this.responseNames)) {
                0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
                1 -> identifier = Adapters.intAdapter.fetch(reader, customScalarAdapters)
                2 -> title = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
                3 -> description = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
                // Badge may be null; the resolver gets true, unlike the plain nested objects such
                // as stats.
                4 -> badge = Adapters.nullable(Adapters.resolver(TypenameAdapter6, true)).fetch(reader, customScalarAdapters)
                5 -> progress = Adapters.doubleAdapter.fetch(reader, customScalarAdapters)
                // The list must be present, but individual entries may be null.
                6 -> contentIds = Adapters.list(Adapters.nullableStringAdapter).fetch(reader, customScalarAdapters)
                7 -> completedContentIds = Adapters.list(Adapters.nullableStringAdapter).fetch(reader,
                    customScalarAdapters)
                8 -> highestEarnedBadgeLevelId = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
                // Same shape as contentIds: required list with nullable elements, each a badge
                // object.
                9 -> earnedBadges = Adapters.list(Adapters.nullable(Adapters.resolver(TypenameAdapter7, true))).fetch(reader,
                    customScalarAdapters)
                10 -> stats = Adapters.resolver(TotalCompletedWorkoutsAdapter, false).fetch(reader, customScalarAdapters)
                11 -> hidden = Adapters.nullableBooleanAdapter.fetch(reader, customScalarAdapters)
                12 -> isOptedIn = Adapters.booleanAdapter.fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only the non-nullable fields are checked; badge, highestEarnedBadgeLevelId and hidden
        // may stay null and pass through unchanged.
        if (id == null) throw ReaderErrors.missingField(reader, "id")
        if (identifier == null) throw ReaderErrors.missingField(reader, "identifier")
        if (title == null) throw ReaderErrors.missingField(reader, "title")
        if (description == null) throw ReaderErrors.missingField(reader, "description")
        if (progress == null) throw ReaderErrors.missingField(reader, "progress")
        if (contentIds == null) throw ReaderErrors.missingField(reader, "contentIds")
        if (completedContentIds == null) throw ReaderErrors.missingField(reader, "completedContentIds")
        if (earnedBadges == null) throw ReaderErrors.missingField(reader, "earnedBadges")
        if (stats == null) throw ReaderErrors.missingField(reader, "stats")
        if (isOptedIn == null) throw ReaderErrors.missingField(reader, "isOptedIn")
        return ChallengeNode(
            id,
            identifier,
            title,
            description,
            badge,
            progress,
            contentIds,
            completedContentIds,
            highestEarnedBadgeLevelId,
            earnedBadges,
            stats,
            hidden,
            isOptedIn
        )
    }

    /**
     * Fields are written in responseNames order, with null values written out explicitly for the
     * nullable ones.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: ChallengeNode) {
        writer.value("id")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
        writer.value("identifier")
        Adapters.intAdapter.resolve(writer, customScalarAdapters, value.identifier)
        writer.value("title")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.title)
        writer.value("description")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.description)
        writer.value("badge")
        Adapters.nullable(Adapters.resolver(TypenameAdapter6, true)).resolve(writer, customScalarAdapters, value.badge)
        writer.value("progress")
        Adapters.doubleAdapter.resolve(writer, customScalarAdapters, value.progress)
        writer.value("contentIds")
        Adapters.list(Adapters.nullableStringAdapter).resolve(writer, customScalarAdapters, value.contentIds)
        writer.value("completedContentIds")
        Adapters.list(Adapters.nullableStringAdapter).resolve(writer, customScalarAdapters,
            value.completedContentIds)
        writer.value("highestEarnedBadgeLevelId")
        Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.highestEarnedBadgeLevelId)
        writer.value("earnedBadges")
        Adapters.list(Adapters.nullable(Adapters.resolver(TypenameAdapter7, true))).resolve(writer, customScalarAdapters,
            value.earnedBadges)
        writer.value("stats")
        Adapters.resolver(TotalCompletedWorkoutsAdapter, false).resolve(writer, customScalarAdapters, value.stats)
        writer.value("hidden")
        Adapters.nullableBooleanAdapter.resolve(writer, customScalarAdapters, value.hidden)
        writer.value("isOptedIn")
        Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.isOptedIn)
    }

    /**
     * Thirteen names; positions 0 to 12 must match the when branches in fetch.
     */
    val responseNames = CollectionUtils.listOf(
        arrayOf(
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
    )

}
