/*
 * Converts LiveWorkoutStatusRemoteMessage to and from a JSON object with twelve named members, one
 * per constructor property. fromJson matches each key against options, reads the value with the
 * adapter for that property's type, and clears a bit in localMask for every property except state.
 * After the object ends, the mask decides between the plain constructor and the defaults
 * constructor; the defaults constructor is found by reflection once and kept in cachedConstructor.
 * toJson writes every property back under the same names in the same order. Properties of the same
 * type share one adapter, so one String adapter serves title, progress and workoutVideoUrl.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.workout.state2.BalanceMode
import app.workout.state2.PlayerStatus
import app.workout.state2.SegmentKind
import app.workout.state2.WarmupMode

class LiveWorkoutStatusRemoteMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveWorkoutStatusRemoteMessage>() {

    /**
     * A name's index here is both its case number in fromJson and the bit it clears in localMask;
     * for example, userId is index 8 and clears 256 (1 shl 8). Reordering this list means changing
     * both.
     */
    private val options = JsonReader.Options.of(
        "state",
        "title",
        "isPlaying",
        "isEnded",
        "isClosed",
        "progress",
        "skipState",
        "skipState2",
        "userId",
        "isTutorial",
        "volumeBalance",
        "workoutVideoUrl",
    )

    private val stateAdapter = moshi.adapter<PlayerStatus?>(PlayerStatus::class.java, emptySet(), "state")

    private val titleAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * The boxed Boolean class matches the nullable Boolean? properties, and this one adapter also
     * reads and writes isEnded, isClosed and isTutorial.
     */
    private val isPlayingAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPlaying")

    private val skipStateAdapter = moshi.adapter<SegmentKind?>(SegmentKind::class.java, emptySet(), "skipState")

    private val skipState2Adapter = moshi.adapter<WarmupMode?>(WarmupMode::class.java, emptySet(), "skipState2")

    private val userIdAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "userId")

    private val volumeBalanceAdapter = moshi.adapter<BalanceMode?>(BalanceMode::class.java, emptySet(), "volumeBalance")

    @Volatile
    private var cachedConstructor: Constructor<LiveWorkoutStatusRemoteMessage>? = null

    override fun fromJson(reader: JsonReader): LiveWorkoutStatusRemoteMessage {
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var localMask = -1
        reader.beginObject()
        var state: PlayerStatus? = null
        var title: String? = null
        var isPlaying: Boolean? = null
        var isEnded: Boolean? = null
        var isClosed: Boolean? = null
        var progress: String? = null
        var skipState: SegmentKind? = null
        var skipState2: WarmupMode? = null
        var userId: Int? = null
        var isTutorial: Boolean? = null
        var volumeBalance: BalanceMode? = null
        var workoutVideoUrl: String? = null

        // Keys may arrive in any order. A repeated key overwrites the earlier value and clears the
        // same bit again, which has no further effect.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its value, so the loop stays
                    // aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                // state never clears a bit, so its presence does not affect which constructor is
                // chosen; if absent it stays null.
                0 -> state = stateAdapter.fromJson(reader)
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null replaces the property's default.
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    isPlaying = isPlayingAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    isEnded = isPlayingAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    isClosed = isPlayingAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
                5 -> {
                    progress = titleAdapter.fromJson(reader)
                    localMask = localMask and 32.inv()
                }
                6 -> {
                    skipState = skipStateAdapter.fromJson(reader)
                    localMask = localMask and 64.inv()
                }
                7 -> {
                    skipState2 = skipState2Adapter.fromJson(reader)
                    localMask = localMask and 128.inv()
                }
                8 -> {
                    userId = userIdAdapter.fromJson(reader)
                    localMask = localMask and 256.inv()
                }
                9 -> {
                    isTutorial = isPlayingAdapter.fromJson(reader)
                    localMask = localMask and 512.inv()
                }
                10 -> {
                    volumeBalance = volumeBalanceAdapter.fromJson(reader)
                    localMask = localMask and 1024.inv()
                }
                11 -> {
                    workoutVideoUrl = titleAdapter.fromJson(reader)
                    localMask = localMask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff001 has bits 1 to 11 clear and every other bit set, so this matches only when all
        // of title through workoutVideoUrl were read. Example: JSON with only state and title
        // gives -1 and 2.inv() = 0xfffffffd, which fails the test.
        if (localMask == 0xfffff001.toInt()) {
            // Every defaulted property was present, so no defaults are needed.
            return LiveWorkoutStatusRemoteMessage(
                state = state,
                title = title,
                isPlaying = isPlaying,
                isEnded = isEnded,
                isClosed = isClosed,
                progress = progress,
                skipState = skipState,
                skipState2 = skipState2,
                userId = userId,
                isTutorial = isTutorial,
                volumeBalance = volumeBalance,
                workoutVideoUrl = workoutVideoUrl,
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // The parameter list is the twelve property types, then a primitive int for the
                // mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. It must match that constructor
                // exactly, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = LiveWorkoutStatusRemoteMessage::class.java.getDeclaredConstructor(
                    PlayerStatus::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    SegmentKind::class.java,
                    WarmupMode::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    BalanceMode::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    cachedConstructor = it
                }
            }
            // localMask is passed as is: each set bit among 1 to 11 makes the constructor use that
            // property's default instead of the null argument. The final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                state,
                title,
                isPlaying,
                isEnded,
                isClosed,
                progress,
                skipState,
                skipState2,
                userId,
                isTutorial,
                volumeBalance,
                workoutVideoUrl,
                localMask,
                null
            )
        }
    }

    /**
     * A null value throws rather than being written, so callers needing null must use nullSafe().
     * Members are written even when null, but whether a null member appears in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LiveWorkoutStatusRemoteMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("isPlaying")
        isPlayingAdapter.toJson(writer, value.isPlaying)
        writer.name("isEnded")
        isPlayingAdapter.toJson(writer, value.isEnded)
        writer.name("isClosed")
        isPlayingAdapter.toJson(writer, value.isClosed)
        writer.name("progress")
        titleAdapter.toJson(writer, value.progress)
        writer.name("skipState")
        skipStateAdapter.toJson(writer, value.skipState)
        writer.name("skipState2")
        skipState2Adapter.toJson(writer, value.skipState2)
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("isTutorial")
        isPlayingAdapter.toJson(writer, value.isTutorial)
        writer.name("volumeBalance")
        volumeBalanceAdapter.toJson(writer, value.volumeBalance)
        writer.name("workoutVideoUrl")
        titleAdapter.toJson(writer, value.workoutVideoUrl)
        writer.endObject()
    }

    /**
     * Names the adapter in logs and error messages; 52 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("LiveWorkoutStatusRemoteMessage").append(')')
    }
}
