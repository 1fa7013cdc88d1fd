package ui

import enums.ChallengeType
import app.graphql.Badge2
import app.graphql.BadgeMarketingImage
import app.graphql.Challenge2
import app.graphql.CommunityResult
import app.graphql.Image4
import app.graphql.UserResult
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts a Challenge2 to and from its JSON object form. Every field in RESPONSE_KEYS is written
 * on output, and on input the JSON keys may come in any order.
 */
object BadgeAdapter : a_2<Challenge2> {
  /**
   * The position of each key in this list is the index that n0 returns, which the reader's when
   * branches match on. Reordering or inserting a key here changes which branch handles which
   * field.
   */
  val RESPONSE_KEYS = listOf("id", "identifier", "type", "title", "description", "startDate", "endDate", "badge",
	  "rules", "badgeMarketingImage", "image", "userResult", "communityResult", "highestEarnedBadgeLevelId")

  override fun b(writer: f_2, customScalarAdapters: j, value: Challenge2) {
	writer.z0("id").apply { c_2.a.b(writer, customScalarAdapters, value.id) }
	writer.z0("identifier").apply {
	  c_2.a.b(writer, customScalarAdapters, value.identifier)
	}
	writer.z0("type").apply {
	  // The type is written as its raw string, so UNKNOWN__ is written back out under its own
	  // rawValue.
	  writer.J(value.type.rawValue)
	}
	writer.z0("title").apply { c_2.a.b(writer, customScalarAdapters, value.title) }
	writer.z0("description").apply {
	  c_2.a.b(writer, customScalarAdapters, value.description)
	}
	writer.z0("startDate").apply { c_2.e.b(writer, customScalarAdapters, value.startDate) }
	writer.z0("endDate").apply { c_2.e.b(writer, customScalarAdapters, value.endDate) }
	writer.z0("badge").apply {
	  c_2.b(c_2.c(TypenameFragmentAdapter3, true))
		  .b(writer, customScalarAdapters, value.badge)
	}
	writer.z0("rules").apply {
	  c_2.a(c_2.c(MultiplierMetricAdapter, false))
		  .c(writer, customScalarAdapters, value.rules)
	}
	writer.z0("badgeMarketingImage").apply {
	  c_2.c(UrlAdapter, false)
		  .b(writer, customScalarAdapters, value.badgeMarketingImage)
	}
	writer.z0("image").apply {
	  c_2.c(SourceUrlAdapter, false)
		  .b(writer, customScalarAdapters, value.image)
	}
	writer.z0("userResult").apply {
	  c_2.b(c_2.c(TypenameAdapter2, true))
		  .b(writer, customScalarAdapters, value.userResult)
	}
	writer.z0("communityResult").apply {
	  c_2.b(c_2.c(TypenameAdapter, true))
		  .b(writer, customScalarAdapters, value.communityResult)
	}
	writer.z0("highestEarnedBadgeLevelId")
		.apply { c_2.f.b(writer, customScalarAdapters, value.highestEarnedBadgeLevelId) }
  }

  override fun f(reader: e_2, customScalarAdapters: j): Challenge2 {
	var id: String? = null
	var identifier: String? = null
	var type: ChallengeType? = null
	var title: String? = null
	var description: String? = null
	var startDate: Any? = null
	var endDate: Any? = null
	var badge: Badge2? = null
	var rules: ArrayList<Any?>? = null
	var badgeMarketingImage: BadgeMarketingImage? = null
	var image: Image4? = null
	var userResult: UserResult? = null
	var communityResult: CommunityResult? = null
	var highestEarnedBadgeLevelId: String? = null

	// The loop runs until n0 returns an index that is not handled below, and that ends the object.
	// Each field keeps the last value read for it.
	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		0 -> id = c_2.a.f(reader, customScalarAdapters)
		1 -> identifier = c_2.a.f(reader, customScalarAdapters)
		// Reading "type" requires a non-null string because of the !!. A string that is not among
		// ChallengeType.allValues becomes UNKNOWN__, so a new server value does not make the read
		// fail.
		2 -> {
		  // unmatched raw values fall back to UNKNOWN__
		  type = reader.s()!!.let { name ->
			ChallengeType.allValues.find { it.rawValue == name }
		  } ?: ChallengeType.UNKNOWN__
		}
		3 -> title = c_2.a.f(reader, customScalarAdapters)
		4 -> description = c_2.a.f(reader, customScalarAdapters)
		5 -> startDate = c_2.e.f(reader, customScalarAdapters)
		6 -> endDate = c_2.e.f(reader, customScalarAdapters)
		7 -> badge = c_2.b(c_2.c(TypenameFragmentAdapter3, true)).f(reader, customScalarAdapters)
		// The rules adapter is built without a nullable wrapper, so the list itself must be
		// present. Its elements go through MultiplierMetricAdapter.
		8 -> rules = c_2.a(c_2.c(MultiplierMetricAdapter, false)).a(reader, customScalarAdapters)
		9 -> badgeMarketingImage =
			c_2.c(UrlAdapter, false).f(reader, customScalarAdapters)
		10 -> image = c_2.c(SourceUrlAdapter, false).f(reader, customScalarAdapters)
		11 -> userResult = c_2.b(c_2.c(TypenameAdapter2, true))
			.f(reader, customScalarAdapters)
		12 -> communityResult = c_2.b(c_2.c(TypenameAdapter, true))
			.f(reader, customScalarAdapters)
		13 -> highestEarnedBadgeLevelId = c_2.f.f(reader, customScalarAdapters)
		else -> break
	  }
	}
	// These are the required fields: a missing or null value for any of them is reported through
	// l0_2.E. badge, userResult, communityResult and highestEarnedBadgeLevelId are not checked and
	// may stay null.
	if (id == null) l0_2.E(reader, "id")
	if (identifier == null) l0_2.E(reader, "identifier")
	if (type == null) l0_2.E(reader, "type")
	if (title == null) l0_2.E(reader, "title")
	if (description == null) l0_2.E(reader, "description")
	if (startDate == null) l0_2.E(reader, "startDate")
	if (endDate == null) l0_2.E(reader, "endDate")
	if (rules == null) l0_2.E(reader, "rules")
	if (badgeMarketingImage == null) l0_2.E(reader, "badgeMarketingImage")
	if (image == null) l0_2.E(reader, "image")
	return Challenge2(
		id, identifier, type, title, description, startDate, endDate, badge, rules, badgeMarketingImage,
		image, userResult, communityResult, highestEarnedBadgeLevelId
	)
  }
}
