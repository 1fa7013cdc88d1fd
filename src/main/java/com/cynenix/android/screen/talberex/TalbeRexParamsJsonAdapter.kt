/*
 * Converts TalbeRexParams to and from a JSON object with Moshi. One options table fixes the key
 * order. fromJson matches each incoming name to its index, reads the value with a per-type child
 * adapter into a nullable local, and builds the object only after the JSON object closes, throwing
 * if a required key was absent. toJson writes the same seventeen keys in the same order with the
 * same child adapters. The child adapters are looked up once from the Moshi instance passed in and
 * are shared by all keys of one type.
 */
package com.cynenix.android.screen.talberex

import com.cynenix.remote.common.message.fenrotra.FenroTraStack

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.console.setup.HardwareType

/**
 * Reads and writes TalbeRexParams, filling absent optional keys with the constructor defaults.
 */
class TalbeRexParamsJsonAdapter(moshi: Moshi) : JsonAdapter<TalbeRexParams>() {
    /**
     * selectName returns a name's position in this list, so workoutId is 0 and isViewMode is 16.
     * The when branches in fromJson depend on that order, so a new key must be appended here and
     * given a branch with the matching index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "workoutId",
            "isPunchTracking",
            "isRequireTrackers",
            "duration",
            "isKickTracking",
            "opponentUserId",
            "opponentSessionId",
            "collectionId",
            "trainerId",
            "autoStacking",
            "allWorkoutIds",
            "selectedHardware",
            "isPartnerView",
            "fenroTraStack",
            "canEditStack",
            "navigationSource",
            "isViewMode"
        )

    /**
     * Serves every non-null Int key: workoutId, duration and trainerId all read and write through
     * it, whatever label is passed in.
     */
    private val workoutIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "workoutId")

    /**
     * Shared by all seven Boolean keys; a JSON null for any of them ends in an exception rather
     * than a null or default value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPunchTracking")

    /**
     * Uses the boxed Integer type so that a JSON null comes back as null; opponentUserId,
     * opponentSessionId and collectionId share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "opponentUserId")

    /**
     * Reads allWorkoutIds as a list of boxed Integers, so [3, 7] becomes listOf(3, 7); a null list
     * is rejected in fromJson, not here.
     */
    private val intListAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ), emptySet(), "allWorkoutIds"
        )

    /**
     * Nullable result: a JSON null or an absent key leaves selectedHardware null.
     */
    private val hardwareAdapter: JsonAdapter<HardwareType?> =
        moshi.adapter(HardwareType::class.java, emptySet(), "selectedHardware")

    private val fenroTraStackAdapter: JsonAdapter<FenroTraStack?> =
        moshi.adapter(FenroTraStack::class.java, emptySet(), "fenroTraStack")

    private val navigationSourceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "navigationSource")

    /**
     * Duplicate keys simply overwrite the local, so the last value wins. For example,
     * {"workoutId":5,"isPunchTracking":true,"isRequireTrackers":false,"duration":30,"trainerId":2,"navigationSource":"home"}
     * yields isKickTracking false, autoStacking true, an empty allWorkoutIds and null for every
     * nullable field.
     */
    override fun fromJson(reader: JsonReader): TalbeRexParams {
        // Required keys start as null so that an absent key can be told apart from a present one;
        // if one is still null after the loop, construction throws missingProperty.
        var workoutId: Int? = null
        var isPunchTracking: Boolean? = null
        var isRequireTrackers: Boolean? = null
        var duration: Int? = null
        // Properties with constructor defaults start at those defaults
        var isKickTracking: Boolean? = false
        var opponentUserId: Int? = null
        var opponentSessionId: Int? = null
        var collectionId: Int? = null
        var trainerId: Int? = null
        var autoStacking: Boolean? = true
        var allWorkoutIds: List<Int>? = emptyList()
        var selectedHardware: HardwareType? = null
        var isPartnerView: Boolean? = false
        var fenroTraStack: FenroTraStack? = null
        var canEditStack: Boolean? = true
        var navigationSource: String? = null
        var isViewMode: Boolean? = false

        // Each loop pass consumes one name and its value. The reader is handed to every Util error
        // so the exception can report where in the JSON the problem lies.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null is rejected here with unexpectedNull,
                // which differs from an absent key, caught only after endObject.
                0 -> workoutId = workoutIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workoutId", "workoutId", reader)

                1 -> isPunchTracking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPunchTracking",
                    "isPunchTracking",
                    reader
                )

                2 -> isRequireTrackers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isRequireTrackers",
                    "isRequireTrackers",
                    reader
                )

                3 -> duration = workoutIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)

                4 -> isKickTracking =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isKickTracking",
                        "isKickTracking",
                        reader
                    )

                // Optional ints accept JSON null, so an explicit null and an absent key both leave
                // the field null.
                5 -> opponentUserId = nullableIntAdapter.fromJson(reader)
                6 -> opponentSessionId = nullableIntAdapter.fromJson(reader)
                7 -> collectionId = nullableIntAdapter.fromJson(reader)
                8 -> trainerId = workoutIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trainerId", "trainerId", reader)

                9 -> autoStacking =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "autoStacking",
                        "autoStacking",
                        reader
                    )

                10 -> allWorkoutIds = intListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allWorkoutIds", "allWorkoutIds", reader)

                11 -> selectedHardware = hardwareAdapter.fromJson(reader)
                12 -> isPartnerView =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPartnerView",
                        "isPartnerView",
                        reader
                    )

                13 -> fenroTraStack = fenroTraStackAdapter.fromJson(reader)
                14 -> canEditStack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "canEditStack",
                    "canEditStack",
                    reader
                )

                15 -> navigationSource = navigationSourceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("navigationSource", "navigationSource", reader)

                16 -> isViewMode = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isViewMode", "isViewMode", reader)

                -1 -> {
                    // An unknown name is skipped together with its value, so extra keys in the
                    // input do not stop reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The !! on defaulted properties cannot fail, because they start non-null and their
        // branches reject null. Only the six required keys can throw here; a missing
        // navigationSource alone is enough, even when every other key is present.
        return TalbeRexParams(
            workoutId = workoutId ?: throw Util.missingProperty("workoutId", "workoutId", reader),
            isPunchTracking = isPunchTracking ?: throw Util.missingProperty(
                "isPunchTracking",
                "isPunchTracking",
                reader
            ),
            isRequireTrackers = isRequireTrackers ?: throw Util.missingProperty(
                "isRequireTrackers",
                "isRequireTrackers",
                reader
            ),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            isKickTracking = isKickTracking!!,
            opponentUserId = opponentUserId,
            opponentSessionId = opponentSessionId,
            collectionId = collectionId,
            trainerId = trainerId
                ?: throw Util.missingProperty("trainerId", "trainerId", reader),
            autoStacking = autoStacking!!,
            allWorkoutIds = allWorkoutIds!!,
            selectedHardware = selectedHardware,
            isPartnerView = isPartnerView!!,
            fenroTraStack = fenroTraStack,
            canEditStack = canEditStack!!,
            navigationSource = navigationSource ?: throw Util.missingProperty(
                "navigationSource",
                "navigationSource",
                reader
            ),
            isViewMode = isViewMode!!
        )
    }

    /**
     * Writes every key, nullable ones as JSON null, so the output always holds all seventeen names.
     */
    override fun toJson(writer: JsonWriter, value: TalbeRexParams?) {
        // A bare null cannot be written as an object here; wrapping the adapter with nullSafe() is
        // what lets a null be emitted.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys go out in the same order as the options table. selectedHardware, being a var, is
        // written with whatever value it holds at this moment.
        writer.beginObject()
        writer.name("workoutId")
        workoutIdAdapter.toJson(writer, value.workoutId)
        writer.name("isPunchTracking")
        booleanAdapter.toJson(writer, value.isPunchTracking)
        writer.name("isRequireTrackers")
        booleanAdapter.toJson(writer, value.isRequireTrackers)
        writer.name("duration")
        workoutIdAdapter.toJson(writer, value.duration)
        writer.name("isKickTracking")
        booleanAdapter.toJson(writer, value.isKickTracking)
        writer.name("opponentUserId")
        nullableIntAdapter.toJson(writer, value.opponentUserId)
        writer.name("opponentSessionId")
        nullableIntAdapter.toJson(writer, value.opponentSessionId)
        writer.name("collectionId")
        nullableIntAdapter.toJson(writer, value.collectionId)
        writer.name("trainerId")
        workoutIdAdapter.toJson(writer, value.trainerId)
        writer.name("autoStacking")
        booleanAdapter.toJson(writer, value.autoStacking)
        writer.name("allWorkoutIds")
        intListAdapter.toJson(writer, value.allWorkoutIds)
        writer.name("selectedHardware")
        hardwareAdapter.toJson(writer, value.selectedHardware)
        writer.name("isPartnerView")
        booleanAdapter.toJson(writer, value.isPartnerView)
        writer.name("fenroTraStack")
        fenroTraStackAdapter.toJson(writer, value.fenroTraStack)
        writer.name("canEditStack")
        booleanAdapter.toJson(writer, value.canEditStack)
        writer.name("navigationSource")
        navigationSourceAdapter.toJson(writer, value.navigationSource)
        writer.name("isViewMode")
        booleanAdapter.toJson(writer, value.isViewMode)
        writer.endObject()
    }

    /**
     * Labels this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TalbeRexParams)"
}
