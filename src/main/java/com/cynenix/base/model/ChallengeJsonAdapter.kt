/*
 * Converts JSON objects to and from Challenge values with Moshi, passing each field to a child
 * adapter that the Moshi instance supplies once, at construction. fromJson reads keys in any order
 * into local variables, skips unknown keys, and rejects explicit nulls and absent keys for
 * required fields. It then builds the Challenge either through its primary constructor or, when
 * stackPoints was absent, through Kotlin's synthetic default-argument constructor, which it finds
 * by reflection and caches. toJson writes every field under the same names in a fixed order.
 * Nested Result, Badge and Rule values go through whatever adapters Moshi returns for those types.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.workout2.TeamMode
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class ChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Challenge>() {
    @Volatile
    private var constructorRef: Constructor<Challenge>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the indices 0 to
     * 14 in fromJson; for example "type" is at position 12 and is handled by branch 12.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "description",
            "startDate",
            "endDate",
            "backgroundImageUrl",
            "defaultBadgeImageUrl",
            "unearnedBadgeImageUrl",
            "userResult",
            "communityResult",
            "badges",
            "highestEarnedBadgeLevelId",
            "type",
            "rules",
            "stackPoints",
        )

    /**
     * Used for every required String field, not only id; the last argument only labels the lookup
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Moshi has no built-in LocalDateTime support, so the Moshi passed in must supply this adapter
     * or constructing this class throws; it serves both startDate and endDate.
     */
    private val dateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "startDate",
        )

    /**
     * Serves both userResult and communityResult; these fields are nullable, so a null it returns
     * is stored as is.
     */
    private val resultAdapter: JsonAdapter<Challenge.Result> =
        moshi.adapter(
            Challenge.Result::class.java,
            emptySet(),
            "userResult",
        )

    private val badgeListAdapter: JsonAdapter<List<Challenge.Badge>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Challenge.Badge::class.java),
            emptySet(),
            "badges",
        )

    /**
     * Resolves the same String type as stringAdapter; the separate field lets fromJson keep a null
     * for highestEarnedBadgeLevelId instead of rejecting it.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "highestEarnedBadgeLevelId",
        )

    private val typeAdapter: JsonAdapter<TeamMode> =
        moshi.adapter(
            TeamMode::class.java,
            emptySet(),
            "type",
        )

    private val ruleListAdapter: JsonAdapter<List<Challenge.Rule>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Challenge.Rule::class.java),
            emptySet(),
            "rules",
        )

    /**
     * javaObjectType requests the boxed Integer adapter, matching the Int? type of stackPoints.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "stackPoints",
        )

    /**
     * Requires the reader to be positioned at a JSON object. Every key is consumed before
     * construction, so when a key appears twice the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Challenge {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var startDate: LocalDateTime? = null
        var endDate: LocalDateTime? = null
        var backgroundImageUrl: String? = null
        var defaultBadgeImageUrl: String? = null
        var unearnedBadgeImageUrl: String? = null
        var userResult: Challenge.Result? = null
        var communityResult: Challenge.Result? = null
        var badges: List<Challenge.Badge>? = null
        var highestEarnedBadgeLevelId: String? = null
        var type: TeamMode? = null
        var rules: List<Challenge.Rule>? = null
        var stackPoints: Int? = null
        // Bitmask for the synthetic constructor, where a set bit i tells Kotlin to use the default
        // of parameter i. It starts at -1 (all bits set), and only bit 14, the stackPoints
        // position, is ever cleared.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, including nested
                    // objects or arrays, are skipped so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key holding JSON null fails here with unexpectedNull. A key that never
                // appears leaves id null and fails later with missingProperty. The same split
                // applies to every required field below.
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                1 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )

                2 ->
                    description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )

                3 ->
                    startDate =
                        dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startDate",
                            "startDate",
                            reader,
                        )

                4 ->
                    endDate =
                        dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "endDate",
                            "endDate",
                            reader,
                        )

                5 ->
                    backgroundImageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "backgroundImageUrl",
                            "backgroundImageUrl",
                            reader,
                        )

                6 ->
                    defaultBadgeImageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "defaultBadgeImageUrl",
                            "defaultBadgeImageUrl",
                            reader,
                        )

                7 ->
                    unearnedBadgeImageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "unearnedBadgeImageUrl",
                            "unearnedBadgeImageUrl",
                            reader,
                        )

                // No null check: a missing or null userResult reaches the constructor as null.
                8 -> userResult = resultAdapter.fromJson(reader)

                9 -> communityResult = resultAdapter.fromJson(reader)

                10 ->
                    badges =
                        badgeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "badges",
                            "badges",
                            reader,
                        )

                11 -> highestEarnedBadgeLevelId = optionalStringAdapter.fromJson(reader)

                12 ->
                    type =
                        typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )

                13 ->
                    rules =
                        ruleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rules",
                            "rules",
                            reader,
                        )

                // Bit 14 is cleared even when the value is JSON null, so an explicit null is
                // passed through as null rather than replaced by the default.
                14 -> {
                    stackPoints = integerAdapter.fromJson(reader)
                    // stackPoints was given, so its default value is not needed
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }

        reader.endObject()

        // With stackPoints present, mask0 is -1 and 0xffffbfff, which equals 0xffffbfff, so the
        // primary constructor is called directly. With stackPoints absent, mask0 stays -1, the
        // test fails, and the reflective path below runs.
        if (mask0 == 0xffffbfff.toInt()) {
            return Challenge(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                backgroundImageUrl
                    ?: throw Util.missingProperty(
                        "backgroundImageUrl",
                        "backgroundImageUrl",
                        reader,
                    ),
                defaultBadgeImageUrl
                    ?: throw Util.missingProperty(
                        "defaultBadgeImageUrl",
                        "defaultBadgeImageUrl",
                        reader,
                    ),
                unearnedBadgeImageUrl
                    ?: throw Util.missingProperty(
                        "unearnedBadgeImageUrl",
                        "unearnedBadgeImageUrl",
                        reader,
                    ),
                userResult,
                communityResult,
                badges ?: throw Util.missingProperty("badges", "badges", reader),
                highestEarnedBadgeLevelId,
                type ?: throw Util.missingProperty("type", "type", reader),
                rules ?: throw Util.missingProperty("rules", "rules", reader),
                stackPoints,
            )
        }

        // stackPoints was absent: the synthetic constructor applies its default value
        val localConstructor: Constructor<Challenge> =
            this.constructorRef ?: Challenge::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Challenge.Result::class.java,
                    Challenge.Result::class.java,
                    List::class.java,
                    String::class.java,
                    TeamMode::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

        // The arguments follow the reflected parameter list: the 15 field values, then mask0
        // (still -1, so bit 14 makes Kotlin compute the stackPoints default), then null for the
        // marker parameter. Required fields still throw missingProperty here, because this path
        // skips the branch above.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            backgroundImageUrl
                ?: throw Util.missingProperty(
                    "backgroundImageUrl",
                    "backgroundImageUrl",
                    reader,
                ),
            defaultBadgeImageUrl
                ?: throw Util.missingProperty(
                    "defaultBadgeImageUrl",
                    "defaultBadgeImageUrl",
                    reader,
                ),
            unearnedBadgeImageUrl
                ?: throw Util.missingProperty(
                    "unearnedBadgeImageUrl",
                    "unearnedBadgeImageUrl",
                    reader,
                ),
            userResult,
            communityResult,
            badges ?: throw Util.missingProperty("badges", "badges", reader),
            highestEarnedBadgeLevelId,
            type ?: throw Util.missingProperty("type", "type", reader),
            rules ?: throw Util.missingProperty("rules", "rules", reader),
            stackPoints,
            mask0,
            null,
        )
    }

    /**
     * Writes all 15 keys in a fixed order, whatever order they were read in. Nullable fields are
     * handed to their adapters as null, and whether such a pair appears in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Challenge?,
    ) {
        // Non-null only: callers that may hold a null Challenge must use nullSafe(), which handles
        // null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("startDate")
        dateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        dateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("backgroundImageUrl")
        stringAdapter.toJson(writer, value_.backgroundImageUrl)
        writer.name("defaultBadgeImageUrl")
        stringAdapter.toJson(writer, value_.defaultBadgeImageUrl)
        writer.name("unearnedBadgeImageUrl")
        stringAdapter.toJson(writer, value_.unearnedBadgeImageUrl)
        writer.name("userResult")
        resultAdapter.toJson(writer, value_.userResult)
        writer.name("communityResult")
        resultAdapter.toJson(writer, value_.communityResult)
        writer.name("badges")
        badgeListAdapter.toJson(writer, value_.badges)
        writer.name("highestEarnedBadgeLevelId")
        optionalStringAdapter.toJson(writer, value_.highestEarnedBadgeLevelId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("rules")
        ruleListAdapter.toJson(writer, value_.rules)
        writer.name("stackPoints")
        integerAdapter.toJson(writer, value_.stackPoints)
        writer.endObject()
    }

    /**
     * The capacity 31 is the exact label length: 21 characters for the prefix, 9 for Challenge and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("Challenge").append(')') }
}
