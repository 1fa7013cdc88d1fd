package app.convert

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Selection
import app.adapters2.toTutorial
import app.adapters2.toVideo
import app.workout2.OpponentType
import app.workout2.WorkoutType
import app.graphql.Program
import app.graphql.PromoCardData
import app.graphql.Recommendation
import app.graphql.SessionData
import app.program.Badge
import app.program.Equipment
import app.program.ProgramOverviewAndDetail
import app.program.ScheduleItem
import app.program.Section
import app.program.Stats
import app.program.Subsection
import app.program.Summary
import app.program.Trainer
import app.program.Workout
import app.promo.Personalization
import app.promo.PromoCard
import app.repository.toGender
import app.session.ComboLevel
import app.session.PathRecommendation
import app.session.ProgramRecommendation
import app.session.WorkoutRecommendation
import app.units.UnitScale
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

class ModelMapper(val kind: Int) : n5.b_2, w6.y_2, bb.e_2,
    ObjectConstructor<Any>, d3.y_2, d3.z_2, u6.p_2 {

    // The context is not used; this form always selects kind 9.
    constructor(context: Context) : this(9)

    /**
     * Dispatches on kind: 10 maps a Program, 14 a list of PromoCardData, 24 a list of
     * Recommendation, and any other kind a SessionData. The cast on the first line of each branch
     * throws ClassCastException if value has a different type.
     */
    fun transform(value: Any?): Any? {
        return when (kind) {
            10 -> {
                val program = value as Program
                // Per-slug occurrence counters, used to match repeated items against completed slugs.
                val workoutCounts = LinkedHashMap<String, Int>()
                val videoCounts = LinkedHashMap<String, Int>()
                val tutorialCounts = LinkedHashMap<String, Int>()
                val slug = program.slug
                val schedule = program.schedule
                val completedSlugs = program.completedSlugs
                val programId = program.id
                val sections = program.sections.map { section ->
                    val sectionName = section.name
                    val subsections = section.subsections.map { subsection ->
                        val subsectionName = subsection.name
                        val subsectionDuration = subsection.workouts.sumOf { it.durationMin }
                        val subsectionTagline = subsection.tagline ?: ""
                        val workouts = subsection.workouts.map { workout ->
                            val count = (workoutCounts[workout.slug] ?: 0) + 1
                            workoutCounts[workout.slug] = count
                            val releaseDate = DateTimeUtil.parseLocalDate(workout.releaseDate)
                            // count is this item's 1-based position among items with the same slug
                            // seen so far, so earlier repeats are marked completed before later
                            // ones.
                            val isCompleted = occursAtLeast(count, workout.slug, completedSlugs)
                            val trainer = workout.trainer
                            Workout(
                                workout.slug,
                                workout.position,
                                workout.tagline ?: "",
                                workout.thumbnail?.url ?: "",
                                workout.durationMin,
                                workout.calories,
                                isCompleted,
                                releaseDate,
                                workout.intensityLevel ?: 0,
                                workout.rpe?.rawValue ?: "",
                                workout.isHidden ?: false,
                                Trainer(
                                    trainer?.slug ?: "",
                                    workout.position,
                                    trainer?.shortName ?: "",
                                    trainer?.imageUrl ?: "",
                                    trainer?.onLightImage?.url ?: ""
                                ),
                                workout.movementType.rawValue
                            )
                        }
                        val videoTutorials = subsection.videos.map { item ->
                            val video = item.video
                            val videoSlug = video.slug
                            val count = (videoCounts[videoSlug] ?: 0) + 1
                            videoCounts[videoSlug] = count
                            // Videos use their own counter, so a video and a workout that share a
                            // slug are counted separately against the same completed list.
                            video.toVideo(occursAtLeast(count, videoSlug, completedSlugs))
                        }
                        val tutorials = subsection.tutorials.map { item ->
                            val tutorial = item.tutorial
                            val tutorialSlug = tutorial.slug
                            val count = (tutorialCounts[tutorialSlug] ?: 0) + 1
                            tutorialCounts[tutorialSlug] = count
                            // Tutorials also keep a separate counter from workouts and videos.
                            tutorial.toTutorial(occursAtLeast(count, tutorialSlug, completedSlugs))
                        }
                        Subsection(subsectionName, subsectionDuration, subsectionTagline, workouts, videoTutorials, tutorials)
                    }
                    Section(sectionName, subsections)
                }
                val title = program.title
                val description = program.description
                val durationMin = program.durationMin
                val type = program.type.rawValue
                val backgroundImageUrl = program.backgroundImage.url
                val intensityDescription = program.intensity?.description ?: ""
                val difficulty = program.difficulty.toFloat()
                val levelNumber = program.levelNumber
                val sessionCount = program.sessionCount
                val weekCount = program.weekCount
                val isEnrolled = program.isEnrolled
                val progress = program.progress
                val trainers = program.trainers.map { trainer ->
                    Trainer(trainer.slug, trainer.position, trainer.shortName, trainer.imageUrl ?: "", trainer.onLightImage?.url ?: "")
                }
                val equipment = program.equipment.map { item -> Equipment(item.name, item.image.url) }
                // Without a schedule, the program gets no schedule items and the badge image below
                // falls back to an empty string.
                val scheduleItems = if (schedule != null) {
                    schedule.days.map { day ->
                        ScheduleItem(day.id, day.order, day.day.toString(), day.title, day.image.url)
                    }
                } else {
                    emptyList()
                }
                val stats = program.stats.map { stat -> Stats(stat.label, stat.value) }
                val badge = Badge(schedule?.image?.url ?: "")
                val summary = program.summary
                val programSummary = Summary(
                    summary.workoutCount,
                    summary.totalDuration * UnitScale.MULTIPLIER,
                    summary.roundCount,
                    summary.strikeCount,
                    summary.calorieCount,
                    summary.trainerCount
                )
                ProgramOverviewAndDetail(
                    slug, programId, title, description, durationMin, type, backgroundImageUrl,
                    intensityDescription, difficulty, levelNumber, sessionCount, weekCount, isEnrolled,
                    sections, trainers, equipment, scheduleItems, programSummary, badge, stats, progress
                )
            }
            14 -> {
                val promos = value as List<*>
                promos.map { item ->
                    item as PromoCardData
                    val id = item.id
                    val title = item.title
                    val imageUrl = item.image?.url
                    val description = item.description
                    val priority = item.priority
                    val data = item.personalization
                    val personalization = if (data != null) {
                        Personalization(
                            data.id,
                            data.goals.map { it.rawValue },
                            data.title,
                            data.equipment.mapTo(HashSet()) { it.rawValue },
                            data.levels.mapTo(HashSet()) { it.rawValue }
                        )
                    } else {
                        null
                    }
                    PromoCard(imageUrl, description, title, priority, id, title, personalization)
                }
            }
            24 -> {
                val recommendations = value as List<*>
                // mapNotNull drops a recommendation that is none of path, workout or program. Path
                // is checked first, then workout, then program, so an item carrying several of
                // them maps as the first one found.
                recommendations.mapNotNull { item ->
                    item as Recommendation
                    val path = item.onPath
                    if (path != null) {
                        PathRecommendation(path.id, path.title, path.imageUrl, path.progress, path.slug, path.description)
                    } else {
                        val workout = item.onWorkout
                        if (workout != null) {
                            WorkoutRecommendation(
                                workout.id,
                                workout.title,
                                workout.isCompleted,
                                ComboLevel.findByName(workout.comboLevel),
                                workout.durationMin,
                                workout.completedAt?.let { DateTimeUtil.parseDateInZone(it, ZoneId.systemDefault()) },
                                workout.slug,
                                workout.imageUrl,
                                workout.workoutType?.let { WorkoutType.findByKey(it) },
                                workout.rounds
                            )
                        } else {
                            val program = item.onProgram
                            if (program != null) {
                                ProgramRecommendation(program.id, program.title, program.imageUrl, program.progress, program.slug, program.description)
                            } else {
                                null
                            }
                        }
                    }
                }
            }
            else -> {
                val sessionData = value as SessionData
                // A SessionData without a session maps to null.
                sessionData.session?.let { session ->
                    val startedAt = session.startedAt
                    val id = session.id.toInt()
                    val points = session.points
                    val startedAtText = startedAt as String
                    // The !! throws if startedAt cannot be parsed. The String casts above also
                    // throw if the field is null or not a String.
                    val time = DateTimeUtil.parseLocalDateTime(startedAtText)!!
                    val workoutSlug = session.workoutSlug as String
                    val opponent = session.opponentSession
                    val opponentSession = if (opponent != null) {
                        val opponentId = opponent.id.toInt()
                        val opponentTime = DateTimeUtil.parseLocalDateTime(opponent.startedAt as String)!!
                        val opponentWorkoutSlug = opponent.workoutSlug as String
                        val profileData = opponent.profile
                        val opponentProfile = if (profileData != null) {
                            val pictures = profileData.pictures
                            UserPublicProfile(
                                profileData.id.toInt(),
                                profileData.name,
                                toGender(profileData.gender),
                                pictures?.large,
                                pictures?.medium,
                                pictures?.small
                            )
                        } else {
                            // An opponent session with no profile is shown under the fixed name
                            // "Bot".
                            UserPublicProfile(name = "Bot")
                        }
                        // This mapping depends on the declaration order of the opponent type enum:
                        // ordinal 0 is SELF, 1 is AVERAGE, and anything else is LEADERBOARD.
                        // Reordering that enum changes the result.
                        val opponentType = when (opponent.type.ordinal) {
                            0 -> OpponentType.SELF
                            1 -> OpponentType.AVERAGE
                            else -> OpponentType.LEADERBOARD
                        }
                        val difficulty = opponent.difficulty
                        OpponentSession(
                            opponentId,
                            opponentTime,
                            opponentWorkoutSlug,
                            opponent.durationSeconds,
                            opponent.strikes,
                            opponent.score,
                            opponent.power.toFloat() * UnitScale.MULTIPLIER,
                            opponent.speed.toFloat() * UnitScale.MULTIPLIER,
                            opponent.force.toFloat() * UnitScale.MULTIPLIER,
                            opponent.accuracy.toFloat(),
                            opponent.rank,
                            opponent.bestRank,
                            opponent.roundCount,
                            opponentProfile,
                            opponentType,
                            difficulty,
                            session.opponentBot?.id
                        )
                    } else {
                        val guest = session.guestSession
                        if (guest != null) {
                            // A guest has no start time of its own, so the user's session start
                            // time is parsed again and used for it.
                            val guestTime = DateTimeUtil.parseLocalDateTime(startedAtText)!!
                            OpponentSession(
                                -1,
                                guestTime,
                                guest.workoutSlug as String,
                                guest.durationSeconds,
                                guest.strikes,
                                guest.score,
                                guest.power.toFloat() * UnitScale.MULTIPLIER,
                                guest.speed.toFloat() * UnitScale.MULTIPLIER,
                                guest.force.toFloat() * UnitScale.MULTIPLIER,
                                guest.accuracy.toFloat(),
                                session.rank,
                                session.bestRank,
                                session.roundCount,
                                UserPublicProfile(name = "Guest"),
                                OpponentType.LEADERBOARD,
                                null,
                                null
                            )
                        } else {
                            null
                        }
                    }
                    val totalSessions = session.totalSessions
                    val user = session.user
                    val userId = user.id.toInt()
                    val userPictures = user.pictures
                    val profile = UserPublicProfile(
                        userId,
                        user.name,
                        toGender(user.gender),
                        userPictures?.large,
                        userPictures?.medium,
                        userPictures?.small
                    )
                    UserSession(
                        id,
                        time,
                        workoutSlug,
                        session.durationSeconds,
                        session.strikes,
                        session.score,
                        session.power.toFloat() * UnitScale.MULTIPLIER,
                        session.speed.toFloat() * UnitScale.MULTIPLIER,
                        session.force.toFloat() * UnitScale.MULTIPLIER,
                        session.accuracy.toFloat(),
                        session.rank,
                        session.bestRank,
                        session.roundCount,
                        profile,
                        points,
                        session.rating.toFloat(),
                        session.isComplete,
                        opponentSession,
                        totalSessions
                    )
                }
            }
        }
    }

    override fun f(reader: InputStreamReader): Any? {
        return null
    }

    override fun g(
        weight: d3.v_2,
        style: Int
    ): Typeface {
        // Only the exact pair of style 0 and weight w returns the shared default typeface. Any
        // other combination is resolved through defaultFromStyle.
        return if (style == 0 && weight == d3.v_2.w) {
            Typeface.DEFAULT
        } else {
            // Any weight that compares at or above t counts as bold. Style 1 is the only italic
            // style.
            val isBold = weight.a(d3.v_2.t) >= 0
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

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /**
     * Collection constructors chosen by kind: 16 is a sorted set, 17 a deque, 18 a concurrent
     * sorted map, 19 a sorted map, and every other kind an insertion-ordered LinkedTreeMap.
     */
    override fun construct(): Any = when (kind) {
        16 -> TreeSet<Any?>()
        17 -> ArrayDeque<Any?>()
        18 -> ConcurrentSkipListMap<Any?, Any?>()
        19 -> TreeMap<Any?, Any?>()
        else -> LinkedTreeMap<Any?, Any?>(true)
    }

    @Throws(IOException::class)
    override fun d(uri: Uri, input: y5.j): Any? {
        // Only the first line of the stream is read. Any remaining lines are ignored.
        return v5.y_2.R(BufferedReader(InputStreamReader(input)).readLine())
    }

    companion object {

        @JvmStatic
        fun decodeBase64(base64: String): b30.n_2? {
            // Ignore trailing '=' padding and whitespace chars.
            var limit = base64.length
            // Trailing padding and whitespace are trimmed before sizing, so "QQ==" is decoded from
            // a limit of 2.
            while (limit > 0) {
                val c = base64[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // If the input includes an invalid base64 char, return null.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = base64[pos]

                // Both the standard alphabet ('+', '/') and the URL-safe alphabet ('-', '_') are
                // accepted. Any other character, including '=' before the trimmed tail, rejects
                // the whole input.
                val bits = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = (word shl 6) or bits

                inCount += 1
                if (inCount % 4 == 0) {
                    // We've decoded a full group of 4 base64 chars. Emit 3 bytes.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            when (inCount % 4) {
                1 -> {
                    // We read 1 char then hit the end of the string. Each base64 char
                    // carries 6 bits so 6 bits is insufficient for a byte.
                    return null
                }
                2 -> {
                    // We read 2 chars then hit the end of the string. Emit 1 byte.
                    // 12 bits of input contain 8 bits of output.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars then hit the end of the string. Emit 2 bytes.
                    // 18 bits of input contain 16 bits of output.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // This avoids a copy when the estimate was exact, which is the case for unpadded input
            // of full groups.
            if (outCount == out.size) return b30.n_2(out)

            // If we allocated too much for `out`, copy it into a right-sized byte array.
            val prefix = out.copyOf(outCount)
            return b30.n_2(prefix)
        }

        @JvmStatic
        fun decodeHex(hex: String): b30.n_2 {
            // Each byte needs two hex digits, so an odd length is rejected with
            // IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The first digit is the high nibble. For "a5", 10 shl 4 plus 5 gives 165, stored
                // as the signed byte -91.
                val d1 = c30.b_2.a(hex[i * 2]) shl 4
                val d2 = c30.b_2.a(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return b30.n_2(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): b30.n_2 {
            val bytes = s.toByteArray(Charsets.UTF_8)
            val byteString = b30.n_2(bytes)
            // Cache the source string so it does not need to be decoded again.
            byteString.s = s
            return byteString
        }

        @JvmStatic
        fun deleteSpannedText(
            batchEditable: e5.b_2,
            text: Editable?, beforeLength: Int, afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Returns false without deleting in these cases: null text, negative lengths, no
            // selection, or a non-empty selection.
            if (text == null) return false
            if (beforeLength < 0 || afterLength < 0) return false

            val selectionStart = Selection.getSelectionStart(text)
            val selectionEnd = Selection.getSelectionEnd(text)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            var start: Int
            var end: Int
            if (inCodePoints) {
                // In code-point mode, the range must cross only complete surrogate pairs. If a
                // pair is broken, nothing is deleted.
                start = findIndexBackward(text, selectionStart, max(beforeLength, 0))
                end = findIndexForward(text, selectionEnd, max(afterLength, 0))
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // In char mode, the range is clamped to the text bounds, so oversized lengths
                // delete up to the ends.
                start = max(selectionStart - beforeLength, 0)
                end = min(selectionEnd + afterLength, text.length)
            }

            val spans = text.getSpans(start, end, c5.b0_2::class.java)
            // Deletion only happens when the range touches at least one span of that type. Plain
            // text in the range is left alone and false is returned.
            if (spans != null && spans.isNotEmpty()) {
                // Widen the deleted range so every touched span is removed entirely.
                for (span in spans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    start = min(spanStart, start)
                    end = max(spanEnd, end)
                }

                // The span bounds are clamped again because the widened range comes from the
                // spans, not from the text length.
                start = max(start, 0)
                end = min(end, text.length)

                // The delete is wrapped in a batch edit so that listeners see one change instead
                // of intermediate states.
                batchEditable.beginBatchEdit()
                text.delete(start, end)
                batchEditable.endBatchEdit()
                return true
            }

            return false
        }

        // Walks back over the given number of code points; -1 on invalid surrogate pairs or bounds.
        private fun findIndexBackward(text: CharSequence, from: Int, codePoints: Int): Int {
            var index = from
            var remaining = codePoints
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingHighSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                index--
                if (index < 0) {
                    // Running out of text before the count is used up returns 0, the start of the
                    // text, rather than failing. The exception is a dangling low surrogate, which
                    // returns -1.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = text[index]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    waitingHighSurrogate = false
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    continue
                }
                if (Character.isHighSurrogate(c)) {
                    // Walking backward, a high surrogate with no low surrogate after it is an
                    // unpaired surrogate.
                    return -1
                }
                waitingHighSurrogate = true
            }
        }

        // Walks forward over the given number of code points; -1 on invalid surrogate pairs or bounds.
        private fun findIndexForward(text: CharSequence, from: Int, codePoints: Int): Int {
            var index = from
            var remaining = codePoints
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingLowSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                if (index >= length) {
                    // Reaching the end early returns the text length, unless a high surrogate is
                    // still waiting for its low half.
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = text[index]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    index++
                    waitingLowSurrogate = false
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                    continue
                }
                if (Character.isLowSurrogate(c)) {
                    // Walking forward, a low surrogate with no high surrogate before it is an
                    // unpaired surrogate.
                    return -1
                }
                index++
                waitingLowSurrogate = true
            }
        }

        @JvmStatic
        fun wrapBytes(bytes: ByteArray): b30.n_2 {
            b30.b_2.e(bytes.size.toLong(), 0L, bytes.size.toLong())
            // The result is a copy, so later writes to the caller's array do not change the
            // returned value.
            return b30.n_2(bytes.copyOfRange(0, bytes.size))
        }

        /**
         * The nth appearance of a slug counts as completed only if slugs holds that slug at least
         * n times. For example, with "a" twice in slugs, the first and second "a" items are
         * completed and a third is not.
         */
        @JvmStatic
        fun occursAtLeast(occurrence: Int, slug: String, slugs: ArrayList<String>): Boolean {
            // A linear scan on every call, so the cost is items times completed slugs.
            return slugs.count { it == slug } >= occurrence
        }
    }
}
