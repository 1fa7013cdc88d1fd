package ui

import api.enums.NodeType
import app.graphql.Badge4
import app.graphql.CommunityResult
import app.graphql.Node5
import app.graphql.TotalPoints

/**
 * Node5 has six required scalar fields and one required list; badge, userResult, communityResult
 * and highestEarnedBadgeLevelId may be null.
 */
object AchievementAdapter3 : ka.a_2<Node5> {
    /**
     * Order matters: branch numbers in f are positions in this list, e.g. "badge" is 6 and
     * "earnedBadges" is 10.
     */
    val RESPONSE_NAMES = listOf("id", "identifier", "type", "title", "description", "endDate", "badge", "userResult", "communityResult", "highestEarnedBadgeLevelId", "earnedBadges")
    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: Node5) {
        with(writer) {
            z0("id"); ka.c_2.a.b(this, customScalarAdapters, value.id)
            z0("identifier"); ka.c_2.a.b(this, customScalarAdapters, value.identifier)
            // The enum is written as its raw string, so an UNKNOWN__ value writes its own rawValue
            // rather than the server's original.
            z0("type"); J(value.type.rawValue)
            z0("title"); ka.c_2.a.b(this, customScalarAdapters, value.title)
            z0("description"); ka.c_2.a.b(this, customScalarAdapters, value.description)
            z0("endDate"); ka.c_2.e.b(this, customScalarAdapters, value.endDate)
            // The badge adapter is buffered, unlike the result adapters, so its typename-based
            // content can be read from a rewound object.
            z0("badge"); ka.c_2.b(ka.c_2.c(TypenameAdapter5, true)).b(this, customScalarAdapters, value.badge)
            z0("userResult"); ka.c_2.b(ka.c_2.c(TotalPointsAdapter2, false)).b(this, customScalarAdapters, value.userResult)
            z0("communityResult"); ka.c_2.b(ka.c_2.c(TotalPointsAdapter, false)).b(this, customScalarAdapters, value.communityResult)
            z0("highestEarnedBadgeLevelId"); ka.c_2.f.b(this, customScalarAdapters, value.highestEarnedBadgeLevelId)
            // A non-null list whose elements may each be null.
            z0("earnedBadges"); ka.c_2.a(ka.c_2.b(ka.c_2.c(TypenameObjectAdapter, true))).c(this, customScalarAdapters, value.earnedBadges)
        }
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): Node5 {
        var id: String? = null
        var identifier: String? = null
        var type: NodeType? = null
        var title: String? = null
        var description: String? = null
        var endDate: Any? = null
        var badge: Badge4? = null
        var userResult: TotalPoints? = null
        var communityResult: CommunityResult? = null
        var highestEarnedBadgeLevelId: String? = null
        var earnedBadges: List<Any?>? = null
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            0 -> id = ka.c_2.a.f(reader, customScalarAdapters)
            1 -> identifier = ka.c_2.a.f(reader, customScalarAdapters)
            2 -> {
                // unknown raw values map to UNKNOWN__
                val rawValue = reader.s()!!
                type = NodeType.knownValues.find { it.rawValue == rawValue } ?: NodeType.UNKNOWN__
            }
            3 -> title = ka.c_2.a.f(reader, customScalarAdapters)
            4 -> description = ka.c_2.a.f(reader, customScalarAdapters)
            5 -> endDate = ka.c_2.e.f(reader, customScalarAdapters)
            6 -> badge = ka.c_2.b(ka.c_2.c(TypenameAdapter5, true)).f(reader, customScalarAdapters)
            7 -> userResult = ka.c_2.b(ka.c_2.c(TotalPointsAdapter2, false)).f(reader, customScalarAdapters)
            8 -> communityResult = ka.c_2.b(ka.c_2.c(TotalPointsAdapter, false)).f(reader, customScalarAdapters)
            9 -> highestEarnedBadgeLevelId = ka.c_2.f.f(reader, customScalarAdapters)
            // The list adapter reads with a, while b and c handle single values and list writes.
            10 -> earnedBadges = ka.c_2.a(ka.c_2.b(ka.c_2.c(TypenameObjectAdapter, true))).a(reader, customScalarAdapters)
            else ->
                return Node5(
                    id = id ?: xx.l0_2.E(reader, "id"),
                    identifier = identifier ?: xx.l0_2.E(reader, "identifier"),
                    type = type ?: xx.l0_2.E(reader, "type"),
                    title = title ?: xx.l0_2.E(reader, "title"),
                    description = description ?: xx.l0_2.E(reader, "description"),
                    endDate = endDate ?: xx.l0_2.E(reader, "endDate"),
                    badge = badge,
                    userResult = userResult,
                    communityResult = communityResult,
                    highestEarnedBadgeLevelId = highestEarnedBadgeLevelId,
                    earnedBadges = earnedBadges ?: xx.l0_2.E(reader, "earnedBadges")
                )
        }
    }
}
