/*
 * Converts a Node4 learning-path record to and from JSON, including its badge, progress, content
 * id lists, earned badges and stats. toJson writes the fields in a fixed order, passes nested
 * objects to other adapters in this package and passes the identifier to HashHelper.writeField.
 * fromJson fills nullable locals by the index selectName returns from RESPONSE_KEYS and copies the
 * lists into ArrayLists. It then checks the required fields before building the Node4.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Badge3
import app.graphql.EarnedBadge
import app.graphql.Node4
import app.graphql.WorkoutCountStats
import app.ui.helpers.HashHelper

object LearningPathAdapter : Adapter<Node4> {
  /**
   * The position of a key here is its branch number in fromJson, from "id" at 0 to "hidden" at 12,
   * so the list order and the when branches must change together.
   */
  val RESPONSE_KEYS = listOf("id", "identifier", "name", "badgeDescription", "cardTitle", "badge", "progress",
	  "contentIds", "completedContentIds", "highestEarnedBadgeLevelId", "earnedBadges", "stats", "hidden")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node4) {
	writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
	// writes the identifier value and then the "name" field name
	writer.name("identifier")
		.apply { HashHelper.writeField(value.identifier, IntAdapter, writer, customScalarAdapters, "name") }
	// No writer.name call comes before this value. It relies on the preceding
	// HashHelper.writeField call, which receives "name" as its last argument, to have opened that
	// key.
	StringAdapter.toJson(writer, customScalarAdapters, value.name)
	writer.name("badgeDescription")
		.apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeDescription) }
	writer.name("cardTitle").apply { StringAdapter.toJson(writer, customScalarAdapters, value.cardTitle) }
	writer.name("badge").apply {
	  TypenameProgramAdapter.obj(true).nullable()
		  .toJson(writer, customScalarAdapters, value.badge)
	}
	// progress is written as a non-null Double, and fromJson also treats it as required.
	writer.name("progress").apply { DoubleAdapter.toJson(writer, customScalarAdapters, value.progress) }
	writer.name("contentIds").apply {
	  // Elements are written with NullableStringAdapter, so the id lists may hold null entries,
	  // but the lists themselves take no nullable() wrapper.
	  NullableStringAdapter.list()
		  .toJson(writer, customScalarAdapters, value.contentIds as List<String?>)
	}
	writer.name("completedContentIds").apply {
	  NullableStringAdapter.list()
		  .toJson(writer, customScalarAdapters, value.completedContentIds as List<String?>)
	}
	writer.name("highestEarnedBadgeLevelId")
		.apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.highestEarnedBadgeLevelId) }
	writer.name("earnedBadges").apply {
	  // earnedBadges is a list of nullable buffered objects, so each null element is written as
	  // JSON null inside the array.
	  TypenameOnlyAdapter.obj(true).nullable().list()
		  .toJson(writer, customScalarAdapters, value.earnedBadges as List<EarnedBadge?>)
	}
	writer.name("stats").apply {
	  TotalCompletedWorkoutsAdapter2.obj(false)
		  .toJson(writer, customScalarAdapters, value.stats)
	}
	// hidden uses NullableBooleanAdapter and is left out of the required checks in fromJson, so it
	// may be null in both directions.
	writer.name("hidden").apply { NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node4 {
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
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
		// identifier is an Int here, read with IntAdapter, while id is a String. The writer passes the
		// same IntAdapter to HashHelper.
		1 -> identifier = IntAdapter.fromJson(reader, customScalarAdapters)
		2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
		3 -> badgeDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		4 -> cardTitle = StringAdapter.fromJson(reader, customScalarAdapters)
		5 -> badge =
			TypenameProgramAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
		6 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)
		// The list returned by the list adapter is copied into a new ArrayList to match the
		// ArrayList type of the local.
		7 -> contentIds = ArrayList(NullableStringAdapter.list()
			.fromJson(reader, customScalarAdapters))
		8 -> completedContentIds =
			ArrayList(NullableStringAdapter.list().fromJson(reader, customScalarAdapters))
		9 -> highestEarnedBadgeLevelId =
			NullableStringAdapter.fromJson(reader, customScalarAdapters)
		// The decoded elements are widened to Any? when copied, so this list carries no
		// EarnedBadge element type.
		10 -> earnedBadges = ArrayList<Any?>(TypenameOnlyAdapter.obj(true).nullable().list()
			.fromJson(reader, customScalarAdapters))
		11 -> stats =
			TotalCompletedWorkoutsAdapter2.obj(false).fromJson(reader, customScalarAdapters)
		12 -> hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	// The required fields are id, identifier, name, cardTitle, progress, both content id lists,
	// earnedBadges and stats. badgeDescription, badge, highestEarnedBadgeLevelId and hidden may
	// stay null.
	if (id == null) missingField(reader, "id")
	if (identifier == null) missingField(reader, "identifier")
	if (name == null) missingField(reader, "name")
	if (cardTitle == null) missingField(reader, "cardTitle")
	if (progress == null) missingField(reader, "progress")
	if (contentIds == null) missingField(reader, "contentIds")
	if (completedContentIds == null) missingField(reader, "completedContentIds")
	if (earnedBadges == null) missingField(reader, "earnedBadges")
	if (stats == null) missingField(reader, "stats")
	return Node4(
		id, identifier, name, badgeDescription, cardTitle, badge, progress, contentIds, completedContentIds,
		highestEarnedBadgeLevelId, earnedBadges, stats, hidden
	)
  }
}
