package app.adapters2

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import api.enums.ComboLevelValue
import api.enums.StanceValue
import api.enums.UserState
import app.graphql.TrainersData
import app.graphql.WorkoutsConnection
import app.session.Workout
import app.strike.ImpactMode
import app.workout2.WorkoutType
import com.cynenix.base.model.WorkoutTrainer
import com.google.firebase.components.ComponentRegistrar
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import text.joinWithChar
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Reader
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min

/**
 * One class serves several interfaces. kind selects the branch in u and the text of toString.
 */
class MultiAdapter(
    @JvmField val kind: Int
) : fx.g_2, m6.t_2, n5.b_2, t6.r_2, q8.c_2, r6.l_2, t7.g_2 {
    /**
     * This constructor always uses kind 25.
     */
    constructor(source: yz.l_2) : this(25) {
        yz.l_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    override fun g(): Long {
        throw NoSuchElementException()
    }

    override fun i(): y6.x_2 {
        return a7.b_2(-9223372036854775807L)
    }

    /**
     * The output has the same length as the input, with a null kept at each null definition.
     */
    override fun h(
        definitions: Array<t6.q?>,
        options: u6.c_2
    ): Array<t6.s_2?> {
        val result = arrayOfNulls<t6.s_2>(definitions.size)

        for (i in definitions.indices) {
            val definition = definitions[i]
            result[i] = if (definition == null) {
                null
            } else {
                o6.d_2(definition.a, definition.b, 0, 0)
            }
        }

        return result
    }

    override fun l(value: Long) {

    }

    override fun c(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    override fun m(): Boolean {
        return false
    }

    override fun b(input: y6.n_2?): Long {
        return -1L
    }

    override fun j(p0: String?, p1: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun f(
        s: String?,
        s1: String?,
        codecCapabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        // This is true only for exactly this feature and mime pair.
        return "secure-playback" == s && "video/avc" == s1
    }

    override fun k(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun a(i: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i)
    }

    override fun e(
        resCode: Int,
        throwable: Any?
    ) {
        // Codes 9 and any unknown codes log an empty message.
        val message = when (resCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (resCode) {
            // Only these codes log as errors with the throwable attached, so throwable must be a
            // Throwable or null for them.
            7, 6, 8 -> Log.e("ProfileInstaller", message, throwable as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
    }

    override fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun toString(): String {
        return when (kind) {
            8 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    /**
     * Kind 0 expects TrainersData. Every other kind is treated as WorkoutsConnection, and the cast
     * throws on any other type. Missing optional strings become "".
     */
    fun u(o: Any?): Any = when (this.kind) {
        0 -> {
            val playlistQuery = o as TrainersData
            val workoutTrainers: MutableList<WorkoutTrainer> = ArrayList<WorkoutTrainer>()
            playlistQuery.trainers.forEach { trainer ->
                workoutTrainers.add(
                    WorkoutTrainer(
                        trainer.identifier,
                        trainer.firstName,
                        trainer.lastName,
                        nickname = trainer.nickname,
                        imageUrl = trainer.image?.url ?: "",
                        isActive = trainer.state == UserState.active
                    )
                )
            }
            workoutTrainers
        }

        else -> {
            val workoutsQueryResult = o as WorkoutsConnection
            val workouts: MutableList<Workout> = ArrayList<Workout>()
            workoutsQueryResult.edges.forEach { edge ->
                val workoutEdge = edge.node
                workouts.add(
                    Workout(
                        workoutId = workoutEdge.id,
                        identifier = workoutEdge.identifier,
                        title = workoutEdge.title ?: "",
                        description = workoutEdge.description ?: "",
                        trainerName = workoutEdge.trainer?.nickname ?: "",
                        trainerId = workoutEdge.trainer?.identifier,
                        drillData = workoutEdge.programming as String,
                        videoUrl = workoutEdge.signedVideoURL,
                        isCompleted = workoutEdge.isCompleted == true,
                        imageUrl = workoutEdge.image?.url ?: "",
                        rounds = workoutEdge.numberOfRounds,
                        workoutType = WorkoutType.fromName(workoutEdge.type),
                        level = workoutEdge.comboLevel?.let(ComboLevelValue::toLevel),
                        stance = workoutEdge.stance?.let(StanceValue::toStance),
                        isBookmarked = workoutEdge.isBookmarked,
                        requireTrackers = workoutEdge.trackers == true,
                        releaseDate = workoutEdge.releaseDate?.let { LocalDate.parse(it).toJavaLocalDate() },
                        duration = workoutEdge.duration
                    )
                )
            }
            workouts
        }
    }

    /**
     * The result is 6 only for state 7 and 3 for anything else.
     */
    fun s(grantedState: Int): Int {
        return if (grantedState == 7) {
            6
        } else {
            3
        }
    }

    /**
     * Order is kept. Components with a non-null a are rebuilt with a wrapping factory, and the
     * rest pass through as they are.
     */
    fun v(registrar: ComponentRegistrar): List<up.b_2> {
        val components = ArrayList<up.b_2>()
        for (component in registrar.components) {
            val interfaceClass = component.a
            components.add(
                if (interfaceClass != null) {
                    val factory = c6.c_2(
                        15,
                        interfaceClass, component
                    )
                    up.b_2(
                        interfaceClass,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        factory,
                        component.g
                    )
                } else {
                    component
                }
            )
        }
        return components
    }

    companion object {
        @JvmStatic
        fun n(firstFormatter: String?, secondFormatter: String?): String? {
            // With no first value, the second is returned unchanged, and it may be null.
            return when (firstFormatter) {
                null -> secondFormatter
                else -> joinWithChar(
                    ':',
                    firstFormatter,
                    secondFormatter
                )
            }
        }

        // Piecewise-linear lookup of |f| in xArray, applied with the sign of f.
        @JvmStatic
        fun o(f: Float, xArray: FloatArray, yArray: FloatArray): Float {
            val absValue = Math.abs(f)
            val signum = Math.signum(f)
            // binarySearch requires xArray to be sorted ascending, with yArray of the same length.
            // For example, x [1, 2], y [10, 30] and f -1.5 give -20.
            val result = Arrays.binarySearch(xArray, absValue)

            return if (result >= 0) {
                signum * yArray[result]
            } else {
                val upper = -(result + 1)
                val lower = upper - 1

                when {
                    // Past the last point, the value extends along the line through the origin and
                    // the last point.
                    lower >= xArray.size - 1 -> when {
                        (xArray[xArray.size - 1] == 0.0f) -> 0.0f
                        else -> (yArray[xArray.size - 1] / xArray[xArray.size - 1]) * f
                    }

                    else -> {
                        // Below the first point, the value is interpolated from (0, 0).
                        val x0 = if (lower == -1) {
                            0.0f
                        } else {
                            xArray[lower]
                        }

                        val y0 = if (lower == -1) {
                            0.0f
                        } else {
                            yArray[lower]
                        }

                        val x1 = xArray[upper]
                        val y1 = yArray[upper]

                        val fraction = if (x0 == x1) {
                            0.0f
                        } else {
                            (absValue - x0) / (x1 - x0)
                        }

                        ((y1 - y0) * max(0.0f, min(1.0f, fraction)) + y0) * signum
                    }
                }
            }
        }

        // Fills the buffer as far as the reader allows; -1 if nothing could be read.
        @JvmStatic
        fun p(reader: Reader, buffer: CharArray): Int {
            val length = buffer.size
            // Reader.read may return fewer chars than asked, so it loops. The result is below the
            // buffer size only at end of stream.
            var read = reader.read(buffer, 0, length)
            if (read < 0) {
                return -1
            }
            while (read < length) {
                val count = reader.read(buffer, read, length - read)
                if (count < 0) {
                    break
                }
                read += count
            }
            return read
        }

        @JvmStatic
        fun q(value: Byte): ImpactMode {
            // Unknown codes map to UNKNOWN rather than failing.
            return ImpactMode.entries.find { it.code == value } ?: ImpactMode.UNKNOWN
        }

        @JvmStatic
        fun r(
            mediaSourceDrmHelper: u6.g_2,
            eventTime: bz.e_2
        ): g8.e_2? {
            val cause = eventTime.s as IOException?
            if (cause is y5.v_2) {
                val responseCode = cause.t
                // Only these response codes give a result. Option 1 is tried with 300000 ms, then
                // option 2 with 60000 ms, else null.
                if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                    return if (mediaSourceDrmHelper.a(1)) {
                        g8.e_2(1, 300000L)
                    } else if (mediaSourceDrmHelper.a(2)) {
                        g8.e_2(2, 60000L)
                    } else {
                        null
                    }
                }
            }

            return null
        }

        // Retry delay grows with the error count up to 5 s; some errors are never retried.
        @JvmStatic
        fun t(e: bz.e_2): Long {
            val cause = e.s as IOException?
            return if (cause !is s5.g0_2 && cause !is FileNotFoundException && cause !is y5.s_2 && cause !is u6.m_2) {
                y5.i_2.r
                var error: Throwable? = cause
                // The whole cause chain is searched, so code 2008 wrapped in another error is also
                // not retried.
                while (error != null) {
                    if (error is y5.i_2 && error.q == 2008) {
                        return -9223372036854775807L
                    }
                    error = error.cause
                }
                // The delay is (count - 1) seconds, capped at 5000 ms. For example, the third
                // error waits 2000 ms and the first waits 0.
                min((e.r - 1) * 1000, 5000).toLong()
            } else {
                -9223372036854775807L
            }
        }

        // Writes value as a quoted string, escaping control characters and U+2028/U+2029.
        @JvmStatic
        fun w(writer: b30.k, value: String) {
            val escapes = oa.a_2.x
            // 34 is the double-quote char, written at both ends.
            writer.J0(34)
            var start = 0
            val length = value.length

            for (j in 0 until length) {
                val s: String?
                val ch = value[j]

                // ASCII chars with no escape entry, and all other non-ASCII chars, are copied as
                // is.
                if (ch.code < 128) {
                    s = escapes[ch.code]
                    if (s == null) {
                        continue
                    }
                } else if (ch == '\u2028') {
                    s = "\\u2028"
                } else if (ch == '\u2029') {
                    s = "\\u2029"
                } else {
                    continue
                }

                // Unescaped runs are written in one call instead of one char at a time.
                if (start < j) {
                    writer.P0(start, j, value)
                }
                writer.Q0(s)
                start = j + 1
            }

            if (start < length) {
                writer.P0(start, length, value)
            }
            writer.J0(34)
        }
    }
}
