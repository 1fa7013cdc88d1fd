package ui

import app.graphql.Badge3
import app.graphql.Node4
import app.graphql.WorkoutCountStats
import app.ui.helpers.HashHelper
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts a Node4 to and from JSON. The key order in RESPONSE_KEYS decides the index of each when
 * branch in f.
 */
object LearningPathAdapter : a_2<Node4> {
  val RESPONSE_KEYS = listOf("id", "identifier", "name", "badgeDescription", "cardTitle", "badge", "progress",
	  "contentIds", "completedContentIds", "highestEarnedBadgeLevelId", "earnedBadges", "stats", "hidden")

  override fun b(writer: f_2, customScalarAdapters: j, value: Node4) {
	writer.z0("id").apply { c_2.a.b(writer, customScalarAdapters, value.id) }
	// writes the identifier value and then the "name" field name
	writer.z0("identifier")
		.apply { HashHelper.writeField(value.identifier, c_2.b, writer, customScalarAdapters, "name") }
	// This is the value for the "name" key that HashHelper.writeField already opened.
	c_2.a.b(writer, customScalarAdapters, value.name)
	writer.z0("badgeDescription")
		.apply { c_2.f.b(writer, customScalarAdapters, value.badgeDescription) }
	writer.z0("cardTitle").apply { c_2.a.b(writer, customScalarAdapters, value.cardTitle) }
	writer.z0("badge").apply {
	  c_2.b(c_2.c(TypenameProgramAdapter, true))
		  .b(writer, customScalarAdapters, value.badge)
	}
	writer.z0("progress").apply { c_2.c.b(writer, customScalarAdapters, value.progress) }
	writer.z0("contentIds").apply {
	  c_2.a(c_2.f)
		  .c(writer, customScalarAdapters, value.contentIds)
	}
	writer.z0("completedContentIds").apply {
	  c_2.a(c_2.f)
		  .c(writer, customScalarAdapters, value.completedContentIds)
	}
	writer.z0("highestEarnedBadgeLevelId")
		.apply { c_2.f.b(writer, customScalarAdapters, value.highestEarnedBadgeLevelId) }
	writer.z0("earnedBadges").apply {
	  c_2.a(c_2.b(c_2.c(TypenameOnlyAdapter, true)))
		  .c(writer, customScalarAdapters, value.earnedBadges)
	}
	writer.z0("stats").apply {
	  c_2.c(TotalCompletedWorkoutsAdapter2, false)
		  .b(writer, customScalarAdapters, value.stats)
	}
	writer.z0("hidden").apply { c_2.i.b(writer, customScalarAdapters, value.hidden) }
  }

  override fun f(reader: e_2, customScalarAdapters: j): Node4 {
	var id: String? = null
	var identifier: Int? = null
	var name: String? = null
	var badgeDescription: String? = null
	var cardTitle: String? = null
	var badge: Badge3? = null
	var progress: Double? = null
	var contentIds: ArrayList<String?>? = null
	var completedContentIds: ArrayList<String?>? = null
	var highestEarnedBadgeLevelId: String? = null
	var earnedBadges: ArrayList<Any?>? = null
	var stats: WorkoutCountStats? = null
	var hidden: Boolean? = null

	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		0 -> id = c_2.a.f(reader, customScalarAdapters)
		// identifier is an Int here, read with c_2.b, while id is a String. The writer passes the
		// same c_2.b to HashHelper.
		1 -> identifier = c_2.b.f(reader, customScalarAdapters)
		2 -> name = c_2.a.f(reader, customScalarAdapters)
		3 -> badgeDescription = c_2.f.f(reader, customScalarAdapters)
		4 -> cardTitle = c_2.a.f(reader, customScalarAdapters)
		5 -> badge =
			c_2.b(c_2.c(TypenameProgramAdapter, true)).f(reader, customScalarAdapters)
		6 -> progress = c_2.c.f(reader, customScalarAdapters)
		7 -> contentIds = c_2.a(c_2.f)
			.a(reader, customScalarAdapters)
		8 -> completedContentIds =
			c_2.a(c_2.f).a(reader, customScalarAdapters)
		9 -> highestEarnedBadgeLevelId =
			c_2.f.f(reader, customScalarAdapters)
		// earnedBadges is a required list whose elements may be null. Each element is read through
		// TypenameOnlyAdapter.
		10 -> earnedBadges = c_2.a(c_2.b(c_2.c(TypenameOnlyAdapter, true)))
			.a(reader, customScalarAdapters)
		11 -> stats =
			c_2.c(TotalCompletedWorkoutsAdapter2, false).f(reader, customScalarAdapters)
		12 -> hidden = c_2.i.f(reader, customScalarAdapters)
		else -> break
	  }
	}
	// These fields are required. badgeDescription, badge, highestEarnedBadgeLevelId and hidden are
	// optional and pass through as null when absent.
	if (id == null) l0_2.E(reader, "id")
	if (identifier == null) l0_2.E(reader, "identifier")
	if (name == null) l0_2.E(reader, "name")
	if (cardTitle == null) l0_2.E(reader, "cardTitle")
	if (progress == null) l0_2.E(reader, "progress")
	if (contentIds == null) l0_2.E(reader, "contentIds")
	if (completedContentIds == null) l0_2.E(reader, "completedContentIds")
	if (earnedBadges == null) l0_2.E(reader, "earnedBadges")
	if (stats == null) l0_2.E(reader, "stats")
	return Node4(
		id, identifier, name, badgeDescription, cardTitle, badge, progress, contentIds, completedContentIds,
		highestEarnedBadgeLevelId, earnedBadges, stats, hidden
	)
  }
}
