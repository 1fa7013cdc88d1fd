/*
 * Converts DalmeVioParams to and from JSON objects with Moshi, handing each property's value to a
 * per-type adapter resolved once from the supplied Moshi instance. fromJson matches keys against a
 * fixed options table and records in a bit mask which default-bearing properties were seen. When
 * all of them were seen, it calls the primary constructor. Otherwise it uses Kotlin's synthetic
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all
 * fifteen keys in declaration order. The options order, the when branches, the mask bits and the
 * reflective parameter list all follow the property order of DalmeVioParams and must change
 * together.
 */
package com.cynenix.android.screen.livesettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import dalmevio.PunchToStartHint
import skip.SetupUpdateContinuation
import skip.UserPair

/**
 * The Moshi instance is used only while the adapter fields are initialised and is not kept
 * afterwards.
 */
class DalmeVioParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalmeVioParams>() {
    /**
     * selectName returns the position of a matched key in this list, so position n is branch n in
     * fromJson and bit n of the mask; unmatched keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workoutId",
            "collectionId", "isPunchTracking", "isTutorial", "workoutVideoUrl", "title",
            "isPlaying", "progress", "skipState", "skipState2", "isConsoleDriven", "setupStep",
            "isMobileOnlyFenroTra", "require4Trackers", "navigationSource")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "workoutId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "collectionId")

    /**
     * Shared by all four non-null Boolean properties; fromJson turns a null read from it into an
     * error rather than storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPunchTracking")

    /**
     * Shared by workoutVideoUrl, title and progress; the property name given to each lookup is
     * only the first property using that adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "workoutVideoUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPlaying")

    private val nullableSetupUpdateContinuationAdapter: JsonAdapter<SetupUpdateContinuation?> =
        moshi.adapter(SetupUpdateContinuation::class.java, emptySet(), "skipState")

    private val nullableUserPairAdapter: JsonAdapter<UserPair?> =
        moshi.adapter(UserPair::class.java, emptySet(), "skipState2")

    private val nullablePunchToStartHintAdapter: JsonAdapter<PunchToStartHint?> =
        moshi.adapter(PunchToStartHint::class.java, emptySet(), "setupStep")

    /**
     * Resolved from the same String type as nullableStringAdapter but typed non-null, so fromJson
     * treats a null from it as an error for navigationSource.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "navigationSource")

    /**
     * Holds the synthetic defaults constructor after the first read that needs it; volatile so a
     * reference stored by one thread is visible to others, and a repeated lookup would find the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DalmeVioParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DalmeVioParams)"

    override fun fromJson(reader: JsonReader): DalmeVioParams {
        // Required properties start null so an absent key can be told apart from a value that was
        // read; the two defaulted Booleans start false, matching their declared defaults.
        var workoutId: Int? = null
        var collectionId: Int? = null
        var isPunchTracking: Boolean? = null
        var isTutorial: Boolean? = null
        var workoutVideoUrl: String? = null
        var title: String? = null
        var isPlaying: Boolean? = null
        var progress: String? = null
        var skipState: SetupUpdateContinuation? = null
        var skipState2: UserPair? = null
        var isConsoleDriven: Boolean? = null
        var setupStep: PunchToStartHint? = null
        var isMobileOnlyFenroTra: Boolean? = false
        var require4Trackers: Boolean? = false
        var navigationSource: String? = null
        // Starts with every bit set; each default-bearing property clears its own bit when its key
        // is read, so a bit still set means the declared default should apply. Bits 0, 2, 3 and 14
        // belong to required properties and are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice is read twice and the later value wins; for defaulted
                // keys the bit is already cleared, so clearing it again changes nothing.
                0 -> {
                    workoutId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("workoutId", "workoutId", reader)
                }
                1 -> {
                    // An explicit JSON null is stored and still counts as present, so the bit is
                    // cleared and null is used rather than the default.
                    collectionId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    isPunchTracking = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isPunchTracking", "isPunchTracking",
                                    reader)
                }
                3 -> {
                    isTutorial = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isTutorial", "isTutorial", reader)
                }
                4 -> {
                    workoutVideoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    isPlaying = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    progress = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    skipState = nullableSetupUpdateContinuationAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    skipState2 = nullableUserPairAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    isConsoleDriven = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    setupStep = nullablePunchToStartHintAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    // Although this property has a default of false, an explicit null is rejected
                    // here rather than falling back to that default.
                    isMobileOnlyFenroTra = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isMobileOnlyFenroTra",
                                    "isMobileOnlyFenroTra", reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    require4Trackers = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("require4Trackers", "require4Trackers", reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    navigationSource = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("navigationSource", "navigationSource", reader)
                }
            }
        }
        reader.endObject()
        // 0xFFFFC00D is -1 with bits 1 and 4 through 13 cleared, so this branch runs only when
        // every defaulted key was read. JSON with only the four required keys leaves the mask at
        // -1 and takes the reflective path. A payload lacking only title leaves bit 5 set, giving
        // 0xFFFFC02D, which also takes the reflective path.
        if (mask == 0xFFFFC00D.toInt()) {
            // The Boolean casts cannot fail because those locals start as false and are only ever
            // assigned non-null values; required properties are still checked here for absence.
            return DalmeVioParams(
                workoutId = workoutId ?: throw
                    Util.missingProperty("workoutId", "workoutId", reader),
                collectionId = collectionId,
                isPunchTracking = isPunchTracking ?: throw
                    Util.missingProperty("isPunchTracking", "isPunchTracking", reader),
                isTutorial = isTutorial ?: throw
                    Util.missingProperty("isTutorial", "isTutorial", reader),
                workoutVideoUrl = workoutVideoUrl,
                title = title,
                isPlaying = isPlaying,
                progress = progress,
                skipState = skipState,
                skipState2 = skipState2,
                isConsoleDriven = isConsoleDriven,
                setupStep = setupStep,
                isMobileOnlyFenroTra = isMobileOnlyFenroTra as Boolean,
                require4Trackers = require4Trackers as Boolean,
                navigationSource = navigationSource ?: throw
                    Util.missingProperty("navigationSource", "navigationSource", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            // The parameter types must line up with DalmeVioParams, using primitive types for
            // non-null Int and Boolean and boxed types for nullable ones; otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            if (constructor == null) {
                // The types listed must match the parameter order of DalmeVioParams exactly,
                // followed by one Int mask and the marker. Adding, removing or reordering a
                // property without changing this list makes the lookup fail.
                constructor = DalmeVioParams::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    SetupUpdateContinuation::class.java, UserPair::class.java,
                    Boolean::class.javaObjectType, PunchToStartHint::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // Passes the fifteen values, then the mask and a null marker. For each parameter whose
            // bit is set, the defaults constructor ignores the passed placeholder and uses the
            // declared default. For example, with bit 5 set, the null held in title is replaced by
            // the default.
            return constructor.newInstance(
                workoutId ?: throw Util.missingProperty("workoutId", "workoutId",
                        reader), collectionId, isPunchTracking ?: throw
                        Util.missingProperty("isPunchTracking", "isPunchTracking", reader), isTutorial
                        ?: throw Util.missingProperty("isTutorial", "isTutorial", reader),
                workoutVideoUrl, title, isPlaying, progress, skipState, skipState2, isConsoleDriven, setupStep,
                isMobileOnlyFenroTra, require4Trackers, navigationSource
                        ?: throw Util.missingProperty("navigationSource", "navigationSource",
                        reader), mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DalmeVioParams?
    ) {
        // A null DalmeVioParams cannot be written by this adapter; only a nullSafe wrapper handles
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in declaration order. Moshi's JsonWriter drops a name paired with a
        // null value unless serializeNulls is enabled, so null-valued keys may be left out of the
        // output.
        writer.beginObject()
        writer.name("workoutId")
        this.intAdapter.toJson(writer, value.workoutId)
        writer.name("collectionId")
        this.nullableIntAdapter.toJson(writer, value.collectionId)
        writer.name("isPunchTracking")
        this.booleanAdapter.toJson(writer, value.isPunchTracking)
        writer.name("isTutorial")
        this.booleanAdapter.toJson(writer, value.isTutorial)
        writer.name("workoutVideoUrl")
        this.nullableStringAdapter.toJson(writer, value.workoutVideoUrl)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("isPlaying")
        this.nullableBooleanAdapter.toJson(writer, value.isPlaying)
        writer.name("progress")
        this.nullableStringAdapter.toJson(writer, value.progress)
        writer.name("skipState")
        this.nullableSetupUpdateContinuationAdapter.toJson(writer, value.skipState)
        writer.name("skipState2")
        this.nullableUserPairAdapter.toJson(writer, value.skipState2)
        writer.name("isConsoleDriven")
        this.nullableBooleanAdapter.toJson(writer, value.isConsoleDriven)
        writer.name("setupStep")
        this.nullablePunchToStartHintAdapter.toJson(writer, value.setupStep)
        writer.name("isMobileOnlyFenroTra")
        this.booleanAdapter.toJson(writer, value.isMobileOnlyFenroTra)
        writer.name("require4Trackers")
        this.booleanAdapter.toJson(writer, value.require4Trackers)
        writer.name("navigationSource")
        this.stringAdapter.toJson(writer, value.navigationSource)
        writer.endObject()
    }
}
