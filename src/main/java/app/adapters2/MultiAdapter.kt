/*
 * Holds unrelated helpers. Some depend on the integer kind and others are static: result-code
 * logging under the ProfileInstaller tag, conversion of GraphQL query results into trainer or
 * workout lists, a code remap, string joining, piecewise-linear lookup, buffered reading and
 * impact-mode lookup. Only toString and u read kind. The static helpers hold no state and can be
 * called in any order.
 */
package app.adapters2

import android.util.Log
import api.enums.UserState
import app.graphql.RankingEdge
import app.graphql.Trainer5
import app.graphql.TrainersData
import app.graphql.WorkoutsConnection
import app.session.ComboLevel
import app.session.Stance
import app.session.Workout
import app.strike.ImpactMode
import app.util3.AppUtils
import app.workout2.WorkoutType
import com.cynenix.base.model.WorkoutTrainer
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import java.io.Reader
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

class MultiAdapter(
    @JvmField val kind: Int
) {
    fun e(
        resCode: Int,
        throwable: Any?
    ) {
        // Codes without a name, such as 0 or 9, map to an empty message, which is still logged.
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
            // Only codes 6, 7 and 8 go to the error log with the throwable attached, so for these
            // codes throwable must be a Throwable or null.
            7, 6, 8 -> Log.e("ProfileInstaller", message, throwable as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
    }

    fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun toString(): String {
        return when (kind) {
            8 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    fun u(o: Any?): Any = when (this.kind) {
        0 -> {
            // Kind 0 expects a TrainersData. Each trainer gets an empty photo URL when it has no
            // image, and isActive is true only for UserState.active.
            val playlistQuery = o as TrainersData
            val workoutTrainers: MutableList<WorkoutTrainer> = ArrayList<WorkoutTrainer>()
            playlistQuery.trainers.forEach { item ->
                val trainer = item as Trainer5
                workoutTrainers.add(
                    WorkoutTrainer(
                        trainer.identifier,
                        trainer.firstName,
                        trainer.lastName,
                        nickName = trainer.nickname,
                        photoUrl = trainer.image?.url ?: "",
                        isActive = trainer.state == UserState.active
                    )
                )
            }
            workoutTrainers
        }

        else -> {
            // Any other kind expects a WorkoutsConnection, and each edge's node becomes one
            // Workout, kept in edge order.
            val workoutsQueryResult = o as WorkoutsConnection
            val workouts: MutableList<Workout> = ArrayList<Workout>()
            workoutsQueryResult.edges.forEach { edge ->
                val workoutEdge = (edge as RankingEdge).node
                // Missing text becomes an empty string and a null isCompleted or trackers counts
                // as false. A stance with no case-insensitive name match becomes null, and
                // releaseDate is parsed as an ISO date, which throws on malformed text.
                workouts.add(
                    Workout(
                        id = workoutEdge.id,
                        identifier = workoutEdge.identifier,
                        title = workoutEdge.title ?: "",
                        description = workoutEdge.description ?: "",
                        trainerName = workoutEdge.trainer?.nickname ?: "",
                        trainerId = workoutEdge.trainer?.identifier,
                        drillData = workoutEdge.programming as String?,
                        videoUrl = workoutEdge.signedVideoURL,
                        isCompleted = workoutEdge.isCompleted == true,
                        imageUrl = workoutEdge.image?.url ?: "",
                        rounds = workoutEdge.numberOfRounds,
                        type = WorkoutType.findByKey(workoutEdge.type.rawValue),
                        level = workoutEdge.comboLevel?.let { level -> ComboLevel.findByName(level.rawValue) },
                        stance = workoutEdge.stance?.let { stance -> Stance.entries.firstOrNull { it.name.equals(stance.rawValue, ignoreCase = true) } },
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

    fun s(grantedState: Int): Int {
        // 7 maps to 6, and every other value, including 6 itself, maps to 3.
        return if (grantedState == 7) {
            6
        } else {
            3
        }
    }

    companion object {
        @JvmStatic
        fun n(firstFormatter: String?, secondFormatter: String?): String? {
            // A null first value returns the second unchanged, even when that is also null.
            // Otherwise both go to AppUtils.joinWithChar with ':'.
            return when (firstFormatter) {
                null -> secondFormatter
                else -> AppUtils.joinWithChar(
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
            // xArray must be sorted ascending for the binary search, and yArray needs an entry for
            // each x.
            val result = Arrays.binarySearch(xArray, absValue)

            return if (result >= 0) {
                signum * yArray[result]
            } else {
                // On a miss, binarySearch returns -(insertion point) - 1, so upper indexes the
                // first x above |f|. Example: xArray [1, 2], yArray [10, 30] and f = -1.5 give
                // result -2, upper 1 and lower 0.
                val upper = -(result + 1)
                val lower = upper - 1

                when {
                    // Past the last x, the line from the origin through the last point is extended
                    // and multiplied by f, which keeps the sign. With the arrays above, f = 3
                    // gives 30 / 2 * 3 = 45.
                    lower >= xArray.size - 1 -> when {
                        (xArray[xArray.size - 1] == 0.0f) -> 0.0f
                        else -> (yArray[xArray.size - 1] / xArray[xArray.size - 1]) * f
                    }

                    else -> {
                        // Below the first x, interpolation starts from (0, 0), so with the arrays
                        // above f = 0.5 gives 5.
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

                        // Equal neighbouring x values yield y0 instead of dividing by zero. In the
                        // example, the fraction is 0.5, giving (30 - 10) * 0.5 + 10 = 20, which is
                        // returned as -20.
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
            // Reader.read may return fewer chars than asked, so the loop keeps filling the
            // remaining space until the buffer is full or the stream ends.
            var read = reader.read(buffer, 0, length)
            if (read < 0) {
                return -1
            }
            while (read < length) {
                val count = reader.read(buffer, read, length - read)
                // Reaching the end of the stream after a partial fill returns the count so far,
                // not -1.
                if (count < 0) {
                    break
                }
                read += count
            }
            return read
        }

        @JvmStatic
        fun q(value: Byte): ImpactMode {
            return ImpactMode.entries.find { it.code == value } ?: ImpactMode.UNKNOWN
        }
    }
}
