/*
 * Converts GraphQL query results into the app's program, promo, recommendation and session models,
 * and supplies Gson with empty collections during deserialization. Both jobs are driven by the
 * integer kind fixed at construction: transform casts its argument to the type that kind expects,
 * and construct returns a new empty collection for that kind. The kinds for each job differ, and
 * any unlisted kind falls into the else branch of each. Passing transform a value of the wrong
 * type for the kind throws a ClassCastException. The remaining methods and the companion helpers
 * do not read kind.
 */
package app.convert

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.view.inputmethod.InputConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.emoji2.text.EmojiCompat
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import app.adapters2.toTutorial
import app.adapters2.toVideo
import app.workout2.OpponentType
import app.workout2.WorkoutType
import app.graphql.Level as GraphqlLevel
import app.graphql.Program
import app.graphql.Subsection2
import app.graphql.Tutorial3
import app.graphql.VideoSummary
import app.graphql.Workout4
import app.graphql.PromoCard as PromoCardData
import app.graphql.Recommendation
import app.graphql.SessionData
import app.program.Badge
import app.program.Equipment
import app.program.ProgramOverviewAndDetail
import app.program.Level
import app.program.Schedule
import app.program.Section
import app.program.Stats
import app.program.Subsection
import app.program.Trainer
import app.program.Workout
import app.promo.Personalization
import app.promo.PromoCard
import app.repository.toGender
import app.session.ComboLevel
import app.session.PathRecommendation
import app.session.ProgramRecommendation
import app.session.WorkoutRecommendation
import app.audio.AudioSettings
import com.cynenix.base.model.OpponentSession
import com.cynenix.base.model.UserPublicProfile
import com.cynenix.base.model.UserSession
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.time.ZoneId
import java.util.ArrayDeque
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.max
import kotlin.math.min
import util.DateTimeUtil

/**
 * kind is read by both transform and construct. A value either method does not list takes its else
 * branch, so a kind of 16 given to transform is treated as SessionData, and a kind of 10 given to
 * construct yields a LinkedTreeMap.
 */
class ModelMapper(val kind: Int) : ObjectConstructor<Any> {

    // The context is not used; this form always selects kind 9.
    constructor(context: Context) : this(9)

    /**
     * Returns a ProgramOverviewAndDetail for kind 10, a list of PromoCard for 14, a list of
     * recommendations for 24, and for any other kind a UserSession or null. The casts are
     * unchecked, so the caller must pass the type matching the kind.
     */
    fun transform(value: Any?): Any? {
        return when (kind) {
            10 -> {
                val program = value as Program
                // Per-id occurrence counters, used to match repeated items against completed ids.
                val workoutCounts = LinkedHashMap<String, Int>()
                val videoCounts = LinkedHashMap<String, Int>()
                val tutorialCounts = LinkedHashMap<String, Int>()
                // Null ids are dropped. The list is not changed afterwards, and each occursAtLeast
                // call scans all of it.
                val completedIds = ArrayList(program.completedContentIds.filterNotNull())
                val sections = program.sections.map { section ->
                    val subsections = section.subsections.map { item ->
                        val subsection = item as Subsection2
                        val workouts = subsection.workouts.map { entry ->
                            val workout = entry as Workout4
                            val count = (workoutCounts[workout.id] ?: 0) + 1
                            workoutCounts[workout.id] = count
                            val releaseDate = DateTimeUtil.parseLocalDate(workout.releaseDate)
                            // count is this item's 1-based position among items with the same id
                            // seen so far, so earlier repeats are marked completed before later
                            // ones.
                            val isCompleted = occursAtLeast(count, workout.id, completedIds)
                            val trainer = workout.trainer
                            // Missing optional fields become defaults: an empty title, image or
                            // combo level, zero rounds and no trackers. A missing trainer still
                            // gives a Trainer, with empty names, empty image and identifier 0. The
                            // duration is divided by 60 before it is stored, and the subsection
                            // sum below uses the divided values.
                            Workout(
                                workout.id,
                                workout.identifier,
                                workout.workoutTitle ?: "",
                                workout.workoutImage?.url ?: "",
                                workout.duration / 60,
                                workout.signedVideoURL,
                                isCompleted,
                                releaseDate,
                                workout.numberOfRounds ?: 0,
                                workout.comboLevel?.rawValue ?: "",
                                workout.trackers ?: false,
                                Trainer(
                                    trainer?.firstName ?: "",
                                    trainer?.identifier ?: 0,
                                    trainer?.lastName ?: "",
                                    trainer?.nickname ?: "",
                                    trainer?.image?.url ?: ""
                                ),
                                workout.workoutType.rawValue
                            )
                        }
                        val videoTutorials = subsection.videos.map { entry ->
                            val video = (entry as VideoSummary).apolloVideo
                            val count = (videoCounts[video.id] ?: 0) + 1
                            videoCounts[video.id] = count
                            // Videos use their own counter, so a video and a workout that share an
                            // id are counted separately against the same completed list.
                            toVideo(video, occursAtLeast(count, video.id, completedIds))
                        }
                        val tutorials = subsection.tutorials.map { entry ->
                            val tutorial = (entry as Tutorial3).apolloTutorial
                            val count = (tutorialCounts[tutorial.id] ?: 0) + 1
                            tutorialCounts[tutorial.id] = count
                            toTutorial(tutorial, occursAtLeast(count, tutorial.id, completedIds))
                        }
                        // The subsection's length is the sum of its workouts' durations.
                        Subsection(subsection.name, workouts.sumOf { it.duration }, subsection.description ?: "", workouts, videoTutorials, tutorials)
                    }
                    Section(section.name, subsections)
                }
                val trainers = program.trainers.map { trainer ->
                    Trainer(trainer.firstName, trainer.identifier, trainer.lastName, trainer.nickname ?: "", trainer.image?.url ?: "")
                }
                // Each equipment item must have an icon, since its url is read without a null
                // check.
                val equipment = program.equipment.map { item -> Equipment(item.name, item.icon.url) }
                // Without a badge, the program has no levels and its badge image is an empty
                // string.
                val badge = program.badge
                // Each level's numeric level is stored as a string.
                val levels = badge?.levels?.map { item ->
                    val level = item as GraphqlLevel
                    Level(level.name, level.requirement, level.level.toString(), level.requirementDescription, level.image.url)
                } ?: emptyList()
                val stats = program.stats.let {
                    Stats(it.totalCompletedWorkouts, it.totalOutput, it.totalPunchCount, it.totalCompletedRounds, it.totalTime, it.totalCalories)
                }
                val schedule = program.recommendedSchedule.map { Schedule(it.name, it.timeCommitment) }
                // A program without a trailer gets an empty trailer URL. The fitness level is
                // converted to a float, and the sections, trainers, equipment and schedule are
                // copied into ArrayLists.
                ProgramOverviewAndDetail(
                    program.id, program.identifier, program.title, program.description, program.numberOfWeeks,
                    program.skillLevel.rawValue, program.heroImage.url, program.trailer?.signedVideoURL ?: "",
                    program.fitnessLevel.toFloat(), program.numberOfActiveDays, program.minutesPerDayMin,
                    program.minutesPerDayMax, program.isOptedIn, ArrayList(sections), ArrayList(trainers),
                    ArrayList(equipment), levels, stats, Badge(badge?.emptyImage?.url ?: ""), ArrayList(schedule),
                    program.progress
                )
            }
            14 -> {
                // Each element is cast to PromoCardData, so an element of any other type throws
                // instead of being skipped.
                val promos = value as List<*>
                promos.map { item ->
                    item as PromoCardData
                    val data = item.personalization
                    // The personalization keeps the backend's raw values of platforms, tags and
                    // segments.
                    val personalization = if (data != null) {
                        Personalization(
                            data.id,
                            ArrayList(data.platform.map { it.toString() }),
                            data.minAndroidAppVersion,
                            data.tags.mapTo(HashSet()) { it.toString() },
                            data.segments.mapTo(HashSet()) { it.toString() }
                        )
                    } else {
                        null
                    }
                    PromoCard(item.backgroundImage?.url, item.deepLinkUrl, item.debugDescription, item.priority, item.id, item.debugDescription, personalization)
                }
            }
            24 -> {
                val recommendations = value as List<*>
                // The fragments are checked in order path, workout, then program, so an item with
                // more than one set becomes a PathRecommendation. An item with none of them is
                // dropped by mapNotNull rather than kept as null.
                recommendations.mapNotNull { item ->
                    item as Recommendation
                    val path = item.onPathRecommendation
                    if (path != null) {
                        PathRecommendation(path.imageUrl, path.nextContentTitle, path.pathId, path.progress, path.title, path.workoutId)
                    } else {
                        val workout = item.onWorkoutRecommendation
                        if (workout != null) {
                            WorkoutRecommendation(
                                workout.duration,
                                workout.imageUrl,
                                workout.isBookmarked,
                                ComboLevel.findByName(workout.level),
                                workout.numberOfRounds,
                                workout.releaseDate?.let { DateTimeUtil.parseDateInZone(it, ZoneId.systemDefault()) },
                                workout.title,
                                workout.trainerName,
                                workout.type?.let { WorkoutType.findByKey(it) },
                                workout.workoutIdentifier
                            )
                        } else {
                            val program = item.onProgramRecommendation
                            if (program != null) {
                                ProgramRecommendation(program.imageUrl, program.nextContentTitle, program.programId, program.progress, program.title, program.workoutId)
                            } else {
                                null
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind not matched above reaches this branch and must be given a SessionData.
                val sessionData = value as SessionData
                // A SessionData without a session makes transform return null.
                sessionData.session?.let { session ->
                    val startedAtText = session.startedAt as String
                    // The !! throws if startedAt cannot be parsed. The String casts also throw if
                    // the field is null or not a String.
                    val time = DateTimeUtil.parseIsoMillisDateTime(startedAtText)!!
                    // Outputs are shown multiplied by the shared factor.
                    val multiplier = AudioSettings.outputMultiplier
                    val opponent = session.opponentSession
                    // A real opponent takes precedence over a guest. If the session has neither,
                    // the UserSession gets a null opponent.
                    val opponentSession = if (opponent != null) {
                        val profileData = opponent.opponentProfile
                        val opponentProfile = if (profileData != null) {
                            val pictures = profileData.pictures
                            UserPublicProfile(
                                id = profileData.id.toInt(),
                                username = profileData.username,
                                gender = profileData.gender.toGender(),
                                profilePictureSmall = pictures?.small,
                                profilePictureMedium = pictures?.medium,
                                profilePictureLarge = pictures?.large,
                            )
                        } else {
                            // An opponent with no profile is shown under the name "Bot", with no
                            // id, gender or pictures set here.
                            UserPublicProfile(username = "Bot")
                        }
                        // The mapping uses the source enum's position, not its name. Position 0 is
                        // SELF, 1 is AVERAGE, and every later position, including any added later,
                        // maps to LEADERBOARD.
                        val opponentType = when (opponent.opponentType.ordinal) {
                            0 -> OpponentType.SELF
                            1 -> OpponentType.AVERAGE
                            else -> OpponentType.LEADERBOARD
                        }
                        // The bot id comes from the session's opponentBotSession rather than from
                        // the opponent, and is null when that is absent.
                        OpponentSession(
                            opponent.id.toInt(),
                            DateTimeUtil.parseIsoMillisDateTime(opponent.startedAt as String)!!,
                            opponent.drillData as String?,
                            opponent.strikeCount,
                            opponent.punchCount,
                            opponent.kickCount,
                            opponent.strikeOutput.toFloat() * multiplier,
                            opponent.punchOutput.toFloat() * multiplier,
                            opponent.kickOutput.toFloat() * multiplier,
                            opponent.averageSpeed.toFloat(),
                            opponent.completedRounds,
                            opponent.totalCalories,
                            opponent.duration,
                            opponentProfile,
                            opponentType,
                            opponent.botDifficulty,
                            session.opponentBotSession?.botId
                        )
                    } else {
                        val guest = session.guestSession
                        // The guest gets id -1, null calories, no bot difficulty or bot id, and is
                        // always typed as LEADERBOARD.
                        if (guest != null) {
                            // A guest has no start time, rounds or duration of its own, so the
                            // user's session gives them.
                            OpponentSession(
                                -1,
                                time,
                                guest.drillData as String?,
                                guest.strikeCount,
                                guest.punchCount,
                                guest.kickCount,
                                guest.strikeOutput.toFloat() * multiplier,
                                guest.punchOutput.toFloat() * multiplier,
                                guest.kickOutput.toFloat() * multiplier,
                                guest.averageSpeed.toFloat(),
                                session.completedRounds,
                                null,
                                session.duration,
                                UserPublicProfile(username = "Guest"),
                                OpponentType.LEADERBOARD,
                                null,
                                null
                            )
                        } else {
                            null
                        }
                    }
                    val user = session.userProfile
                    val userPictures = user.pictures
                    // The user's id is converted with toInt, so an id text that is not a valid Int
                    // throws a NumberFormatException, as it does for the session and opponent ids.
                    val profile = UserPublicProfile(
                        id = user.id.toInt(),
                        username = user.username,
                        gender = user.gender.toGender(),
                        profilePictureSmall = userPictures?.small,
                        profilePictureMedium = userPictures?.medium,
                        profilePictureLarge = userPictures?.large,
                    )
                    // Progress is converted to a float. The user's parsed start time is shared
                    // with a guest opponent, if there is one.
                    UserSession(
                        session.id.toInt(),
                        time,
                        session.drillData as String?,
                        session.strikeCount,
                        session.punchCount,
                        session.kickCount,
                        session.strikeOutput.toFloat() * multiplier,
                        session.punchOutput.toFloat() * multiplier,
                        session.kickOutput.toFloat() * multiplier,
                        session.averageSpeed.toFloat(),
                        session.completedRounds,
                        session.totalCalories,
                        session.duration,
                        profile,
                        session.workoutId,
                        session.progress.toFloat(),
                        session.isCompleted,
                        opponentSession,
                        session.collectionId
                    )
                }
            }
        }
    }

    fun f(reader: InputStreamReader): Any? {
        return null
    }

    /**
     * Maps a Compose weight and an integer style to a platform default typeface. W700 with style 0
     * gives BOLD rather than DEFAULT because the weight is not Normal. W500 with style 1 gives
     * ITALIC. W600 with style 1 gives BOLD_ITALIC. Any style other than 0 or 1 is treated as
     * upright.
     */
    fun g(
        weight: FontWeight,
        style: Int
    ): Typeface {
        // Only the exact pair of style 0 and the normal weight returns the shared default
        // typeface. Any other combination is resolved through defaultFromStyle.
        return if (style == 0 && weight == FontWeight.Normal) {
            Typeface.DEFAULT
        } else {
            // Any weight at or above W600 counts as bold. Style 1 is the only italic style.
            val isBold = weight >= FontWeight.W600
            val isItalic = style == 1
            val typefaceStyle = when {
                isBold && isItalic -> Typeface.BOLD_ITALIC
                isBold -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            Typeface.defaultFromStyle(typefaceStyle)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package has that name. The signatures
     * array on the returned info may itself be null.
     */
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /**
     * Gson calls this to get the empty container it fills during deserialization, and each call
     * returns a new instance. The TreeSet and TreeMap use natural ordering, so their elements or
     * keys must be mutually Comparable, or insertion throws a ClassCastException. Kind 9, which
     * the Context constructor selects, and any other unlisted kind give a LinkedTreeMap.
     */
    override fun construct(): Any = when (kind) {
        16 -> TreeSet<Any?>()
        17 -> ArrayDeque<Any?>()
        18 -> ConcurrentSkipListMap<Any?, Any?>()
        19 -> TreeMap<Any?, Any?>()
        else -> LinkedTreeMap<Any?, Any?>(true)
    }

    /**
     * These helpers are JvmStatic so that Java callers can reach them without the Companion
     * qualifier. None of them reads kind.
     */
    companion object {

        // okio's ByteString conversions.
        @JvmStatic
        fun decodeBase64(base64: String): ByteString? = base64.decodeBase64()

        /**
         * okio throws an IllegalArgumentException for odd-length input or non-hex characters,
         * unlike decodeBase64, which returns null.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString = hex.decodeHex()

        /**
         * The string's UTF-8 bytes, so a non-ASCII character takes more than one byte.
         */
        @JvmStatic
        fun encodeUtf8(s: String): ByteString = s.encodeUtf8()

        // Emoji2's deletion of surrounding text that removes a whole emoji span at once.
        @JvmStatic
        fun deleteSpannedText(
            inputConnection: InputConnection,
            text: Editable?, beforeLength: Int, afterLength: Int,
            inCodePoints: Boolean
        ): Boolean = text != null && EmojiCompat.handleDeleteSurroundingText(inputConnection, text, beforeLength, afterLength, inCodePoints)

        // A copy of the bytes, so later writes to the caller's array do not change the value.
        @JvmStatic
        fun wrapBytes(bytes: ByteArray): ByteString = bytes.toByteString()

        /**
         * True when slug appears in slugs at least occurrence times. For slugs [a, b, a], slug a
         * with occurrence 2 gives 2 >= 2, which is true, while occurrence 3 gives false. An
         * occurrence of 0 or less is always true.
         */
        @JvmStatic
        fun occursAtLeast(occurrence: Int, slug: String, slugs: ArrayList<String>): Boolean {
            // The whole list is scanned on every call, so the cost grows with the list size times
            // the number of items checked.
            return slugs.count { it == slug } >= occurrence
        }
    }
}
