/*
 * Converts a Challenge2 between JSON and its object form for the Apollo runtime. toJson writes
 * each field under its key in a fixed order and passes nested objects and lists to other adapters
 * in this package. fromJson collects fields into local nullable variables in whatever order the
 * reader yields them, and builds a Challenge2 only after checking the required ones. RESPONSE_KEYS
 * links the two directions: the index selectName returns chooses the when branch, so the list
 * order and the branch numbers must stay in step.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.ChallengeType
import app.graphql.Badge2
import app.graphql.BadgeMarketingImage
import app.graphql.Challenge2
import app.graphql.CommunityResult
import app.graphql.Image4
import app.graphql.Rule
import app.graphql.UserResult

object BadgeAdapter : Adapter<Challenge2> {
  /**
   * The index of a key in this list is its branch number in fromJson, so "id" is 0, "badge" is 7
   * and "highestEarnedBadgeLevelId" is 13. Inserting a key anywhere but the end shifts every later
   * branch.
   */
  val RESPONSE_KEYS = listOf("id", "identifier", "type", "title", "description", "startDate", "endDate", "badge",
	  "rules", "badgeMarketingImage", "image", "userResult", "communityResult", "highestEarnedBadgeLevelId")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Challenge2) {
	writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
	writer.name("identifier").apply {
	  StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
	}
	writer.name("type").apply {
	  // type is written as its raw string, the same string fromJson looks up among
	  // ChallengeType.knownValues, so a known value reads back as the same enum entry.
	  writer.value(value.type.rawValue)
	}
	writer.name("title").apply { StringAdapter.toJson(writer, customScalarAdapters, value.title) }
	writer.name("description").apply {
	  StringAdapter.toJson(writer, customScalarAdapters, value.description)
	}
	// startDate and endDate are typed Any and go through AnyAdapter, so no date parsing happens in
	// this adapter in either direction.
	writer.name("startDate").apply { AnyAdapter.toJson(writer, customScalarAdapters, value.startDate) }
	writer.name("endDate").apply { AnyAdapter.toJson(writer, customScalarAdapters, value.endDate) }
	writer.name("badge").apply {
	  // The buffered object wrapper with nullable() lets badge be JSON null. userResult and
	  // communityResult are written the same way, while badgeMarketingImage and image use
	  // obj(false) with no nullable() wrapper.
	  TypenameFragmentAdapter3.obj(true).nullable()
		  .toJson(writer, customScalarAdapters, value.badge)
	}
	writer.name("rules").apply {
	  // Each rule is written as a JSON object through MultiplierMetricAdapter. Neither the list
	  // nor its elements get a nullable() wrapper.
	  MultiplierMetricAdapter.obj(false).list()
		  .toJson(writer, customScalarAdapters, value.rules as List<Rule>)
	}
	writer.name("badgeMarketingImage").apply {
	  UrlAdapter.obj(false)
		  .toJson(writer, customScalarAdapters, value.badgeMarketingImage)
	}
	writer.name("image").apply {
	  SourceUrlAdapter.obj(false)
		  .toJson(writer, customScalarAdapters, value.image)
	}
	writer.name("userResult").apply {
	  TypenameAdapter2.obj(true).nullable()
		  .toJson(writer, customScalarAdapters, value.userResult)
	}
	writer.name("communityResult").apply {
	  TypenameAdapter.obj(true).nullable()
		  .toJson(writer, customScalarAdapters, value.communityResult)
	}
	writer.name("highestEarnedBadgeLevelId")
		.apply { NullableStringAdapter.toJson(writer, customScalarAdapters, value.highestEarnedBadgeLevelId) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Challenge2 {
	var id: String? = null
	var identifier: String? = null
	var type: ChallengeType? = null
	var title: String? = null
	var description: String? = null
	var startDate: Any? = null
	var endDate: Any? = null
	var badge: Badge2? = null
	var rules: List<Rule>? = null
	var badgeMarketingImage: BadgeMarketingImage? = null
	var image: Image4? = null
	var userResult: UserResult? = null
	var communityResult: CommunityResult? = null
	var highestEarnedBadgeLevelId: String? = null

	// Each pass reads one key, and selectName maps it to its position in RESPONSE_KEYS. Any other
	// result falls to else and ends the loop, so fields whose keys never appeared stay null.
	while (true) {
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
		1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
		// Reading "type" requires a non-null string because of the !!. A string that is not among
		// ChallengeType.knownValues becomes UNKNOWN__, so a new server value does not make the read
		// fail.
		2 -> {
		  // unmatched raw values fall back to UNKNOWN__
		  type = reader.nextString()!!.let { name ->
			ChallengeType.knownValues.find { it.rawValue == name }
		  } ?: ChallengeType.UNKNOWN__
		}
		3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
		4 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
		5 -> startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
		6 -> endDate = AnyAdapter.fromJson(reader, customScalarAdapters)
		7 -> badge = TypenameFragmentAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
		8 -> rules = MultiplierMetricAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
		9 -> badgeMarketingImage =
			UrlAdapter.obj(false).fromJson(reader, customScalarAdapters)
		10 -> image = SourceUrlAdapter.obj(false).fromJson(reader, customScalarAdapters)
		11 -> userResult = TypenameAdapter2.obj(true).nullable()
			.fromJson(reader, customScalarAdapters)
		12 -> communityResult = TypenameAdapter.obj(true).nullable()
			.fromJson(reader, customScalarAdapters)
		13 -> highestEarnedBadgeLevelId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	// These are the required fields: a missing or null value for any of them is reported through
	// missingField. badge, userResult, communityResult and highestEarnedBadgeLevelId are not checked and
	// may stay null.
	if (id == null) missingField(reader, "id")
	if (identifier == null) missingField(reader, "identifier")
	if (type == null) missingField(reader, "type")
	if (title == null) missingField(reader, "title")
	if (description == null) missingField(reader, "description")
	if (startDate == null) missingField(reader, "startDate")
	if (endDate == null) missingField(reader, "endDate")
	if (rules == null) missingField(reader, "rules")
	if (badgeMarketingImage == null) missingField(reader, "badgeMarketingImage")
	if (image == null) missingField(reader, "image")
	// rules is copied into a new ArrayList<Any> before being passed on, so the Challenge2 holds
	// its own list rather than the one the list adapter returned.
	return Challenge2(
		id, identifier, type, title, description, startDate, endDate, badge, ArrayList<Any>(rules), badgeMarketingImage,
		image, userResult, communityResult, highestEarnedBadgeLevelId
	)
  }
}
