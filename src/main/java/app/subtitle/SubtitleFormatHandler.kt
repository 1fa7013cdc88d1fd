/*
 * Picks a Media3 subtitle parser for a track by its sample MIME type, and separately maps GraphQL
 * course-list and workout-path results into the app's Course and WorkoutPath models.
 * supportsFormat, getCueReplacementBehavior and create accept the same nine MIME types. The last
 * two throw for anything else, so a caller is expected to ask supportsFormat first. convert is the
 * instance entry point for mapping: the kind given at construction picks which companion mapper
 * runs. The companion also holds helpers for a month calendar grid, Compose gradient brushes, a
 * one-segment Path, DOM node-type codes and an empty ParamMap, none of which share state.
 */
package app.subtitle

import android.graphics.Path
import api.enums.Platform
import app.auth2.ParamMap
import app.adapters2.Tutorial
import app.adapters2.Video
import app.util5.Course
import app.util5.EdgeAdapter
import androidx.media3.extractor.text.webvtt.WebvttParser
import androidx.media3.extractor.text.dvb.DvbParser
import androidx.media3.extractor.text.SubtitleInputBuffer
import androidx.media3.extractor.text.SubtitleOutputBuffer
import androidx.media3.extractor.text.SubtitleParser
import app.format.NameFormatter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.graphql.CourseList
import app.graphql.WorkoutPath2
import androidx.media3.extractor.text.pgs.PgsParser
import app.mapping.toComboLevel
import app.mapping.toStance
import app.mapping.toTutorial
import app.mapping.toWorkoutType
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser
import androidx.media3.extractor.text.vobsub.VobsubParser
import app.session.Workout
import androidx.media3.extractor.text.subrip.SubripParser
import androidx.media3.extractor.text.ssa.SsaParser
import app.graphql.Section
import app.graphql.SectionOne
import androidx.media3.extractor.text.ttml.TtmlParser
import androidx.media3.extractor.text.tx3g.Tx3gParser
import androidx.media3.common.Format
import app.util.parseIsoMillisDateTime
import app.util.parseLocalDate
import app.workout2.CalendarModel
import app.xml.NodeType
import com.cynenix.base.model.WorkoutPath
import com.cynenix.base.model.WorkoutPathChapter
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.roundToInt
import api.enums.BoxingCategory
import app.graphql.Subsection
import app.graphql.Workout2

/**
 * kind is fixed at construction and is read only by convert: 11 selects the course-list mapper and
 * every other value selects the workout-path mapper.
 */
class SubtitleFormatHandler(val kind: Int) : SubtitleParser.Factory {

  companion object {

    /**
     * Builds the date range of a month grid whose first cell is the locale's first day of the week
     * on or before the 1st. countOfReservedDays is always 35, and sessions starts empty for the
     * caller to fill.
     */
    fun monthCalendarRange(currentMonth: LocalDate, selectedIndex: Int): CalendarModel {
      val firstDayCalendar = GregorianCalendar(currentMonth.year, currentMonth.monthValue, 1)
      // Only firstDayOfWeek is read from this calendar, and it comes from the default locale
      // rather than from the date passed in. Any week start other than Sunday is treated as
      // Monday.
      val sundayFirst = (firstDayCalendar.firstDayOfWeek) == Calendar.SUNDAY

      val startDayOfWeek = if (sundayFirst) {
        DayOfWeek.SUNDAY
      } else {
        DayOfWeek.MONDAY
      }
      var startCalendarItem = LocalDate.of(currentMonth.year, currentMonth.month, 1)

      // Steps back at most six days. For example, with a Monday week start and the 1st on a
      // Thursday, the start moves to the Monday three days earlier.
      while (startCalendarItem.dayOfWeek != startDayOfWeek) {
        startCalendarItem = startCalendarItem.minusDays(1L)
      }

      // The grid spans 35 days from its start, or reaches the month's last day when that falls
      // later. For example, a start of Sunday June 30 gives an end of Sunday August 4.
      val lastRowBuffer = 7 * 5
      return CalendarModel(
        startDay = startCalendarItem,
        date = currentMonth,
        endDay = maxOf(startCalendarItem.plusDays(lastRowBuffer.toLong()), currentMonth.withDayOfMonth(currentMonth.lengthOfMonth())),
        countOfReservedDays = 5 * 7,
        sessions = listOf()
      )
    }

    /**
     * Returns a top-to-bottom gradient of items from y = min to y = max. With the default max of
     * positive infinity, Compose stretches it to the bottom edge of the area being drawn.
     */
    fun createFloatRangeWithBounds(
      items: List<Color>,
      min: Float = 0f,
      max: Float = Float.POSITIVE_INFINITY
    ): Brush {
      // Each point packs its x bits into the high and its y bits into the low half of a Long
      val startPoint = (0f.toRawBits().toLong() shl 32) or (min.toRawBits().toLong() and 0xffffffffL)
      val endPoint = (0f.toRawBits().toLong() shl 32) or (max.toRawBits().toLong() and 0xffffffffL)
      return Brush.verticalGradient(items, min, max)
    }

    /**
     * Each call wraps a newly created empty mutable map, so wrappers from separate calls do not
     * share entries.
     */
    fun newMapWrapper(): ParamMap = ParamMap(mutableMapOf())

    /**
     * Maps the DOM node-type numbers 1 to 12 to NodeType in the standard DOM order. Zero,
     * negatives and anything above 12 throw IllegalArgumentException; for example, code 13 reports
     * "Unsupported node type: 13".
     */
    fun nodeTypeFromCode(code: Short): NodeType = when (code.toInt()) {
      1 -> NodeType.ELEMENT_NODE
      2 -> NodeType.ATTRIBUTE_NODE
      3 -> NodeType.TEXT_NODE
      4 -> NodeType.CDATA_SECTION_NODE
      5 -> NodeType.ENTITY_REFERENCE_NODE
      6 -> NodeType.ENTITY_NODE
      7 -> NodeType.PROCESSING_INSTRUCTION_NODE
      8 -> NodeType.COMMENT_NODE
      9 -> NodeType.DOCUMENT_NODE
      10 -> NodeType.DOCUMENT_TYPE_NODE
      11 -> NodeType.DOCUMENT_FRAGMENT_NODE
      12 -> NodeType.NOTATION_NODE
      else -> throw IllegalArgumentException("Unsupported node type: $code")
    }

    // The default start packs two NaN floats into one Long
    fun createLongRangeList(ids: List<Color>, start: Long = 9205357640488583168L): Brush {
      // Builds a radial gradient from the colors with Compose's default center and radius.
      return Brush.radialGradient(ids)
    }

    /**
     * Returns a new Path holding one straight segment from (startX, startY) to (endX, endY), with
     * moveTo setting the segment's first point.
     */
    fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
      return Path().apply {
        moveTo(startX, startY)
        lineTo(endX, endY)
      }
    }

    /**
     * Returns a left-to-right gradient of items starting at x = start. Its end is left at
     * Compose's default of positive infinity, which reaches the right edge of the drawn area.
     */
    fun createFloatRangeList(items: List<Color>, start: Float = 0f): Brush {
      // Each point packs its x bits into the high and its y bits into the low half of a Long
      val startPoint = (start.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
      val endPoint =
        (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
      return Brush.horizontalGradient(items, start)
    }

    // The query's program types as categories; a value the app does not know yet is kept as
    // BoxingCategory's unknown value.
    private fun List<*>.toCategories(): ArrayList<BoxingCategory> =
      mapTo(ArrayList()) { it as? BoxingCategory ?: BoxingCategory.safeValueOf(it.toString()) }

    /**
     * Flattens every section's courses into one list and keeps only paths and programs. A course
     * with neither fragment, or one filtered out below, maps to null and is dropped by mapNotNull.
     * Each section must be a Section and each course an app.graphql.Course, or the cast throws
     * ClassCastException.
     */
    private fun CourseList.toCourses(): List<Course> {
      return this.sections.flatMap { section ->
        (section as Section).courses.map { it as app.graphql.Course }.mapNotNull { course ->
          when {
            // When a course carries both fragments, the path branch wins because it is tested
            // first.
            course.onPath != null -> {
              val path = course.onPath
              // Completed paths (progress 1) are left out; the course list query sends no completion
              // flag for a path.
              if (path.progress < 1.0) {
                // A path card has no skill level or week count, so those are null and active days
                // are 0. Any progress above zero counts as opted in: 0.25 gives isOptedIn true and
                // progress 0.25f.
                Course(
                  id = path.id,
                  identifier = path.identifier,
                  title = path.title,
                  subtitle = path.cardSubtitle,
                  details = path.cardDetailText,
                  cardImageUrl = path.cardImage.url,
                  heroImageUrl = path.heroImage.url,
                  skillLevel = null,
                  numberOfWeeks = null,
                  numberOfActiveDays = 0,
                  cardPosition = path.cardPriority,
                  progress = path.progress.toFloat(),
                  isOptedIn = path.progress > 0,
                  lastSessionDate = path.lastCompletedSession?.date?.parseIsoMillisDateTime(),
                  nextContentTitle = path.nextRecommendedContent?.title,
                  type = EdgeAdapter.PATH,
                  programType = path.programType.toCategories()
                )
              } else null
            }

            course.onProgram != null -> {
              val program = course.onProgram
              val nextContent = program.nextRecommendedContent
              when {
                // hidden is nullable, so only an explicit true hides a program; null or false
                // falls through to the platform check.
                program.hidden == true -> null
                // A program with no personalization is shown on every platform. One with
                // personalization is kept only if its platform list includes Android; otherwise it
                // reaches the else branch and is dropped.
                program.hidden != true && (program.personalization == null || program.personalization.platform.contains(
                  Platform.android
                )) -> {
                  Course(
                    id = program.id,
                    identifier = program.identifier,
                    title = program.title,
                    subtitle = nextContent?.title ?: "",
                    cardImageUrl = program.cardImage.url,
                    heroImageUrl = program.heroImage.url,
                    skillLevel = program.skillLevel.name,
                    numberOfWeeks = program.numberOfWeeks,
                    numberOfActiveDays = program.numberOfActiveDays,
                    cardPosition = program.cardPosition,
                    progress = program.progress.toFloat(),
                    isOptedIn = program.isOptedIn,
                    optInDate = program.optInDate?.parseIsoMillisDateTime(),
                    optOutDate = program.optOutDate?.parseIsoMillisDateTime(),
                    lastSessionDate = program.lastCompletedSession?.date?.parseIsoMillisDateTime(),
                    nextContentTitle = nextContent?.title,
                    type = EdgeAdapter.PROGRAM,
                    programType = program.programType.toCategories(),
                    minutesPerDayMin = program.minutesPerDayMin,
                    minutesPerDayMax = program.minutesPerDayMax,
                    nextWorkout = run {
                      // The next workout is the first one, in section then subsection order, whose
                      // isCompleted is exactly false. Workouts with a null isCompleted are
                      // skipped, and if none qualify, nextWorkout is null.
                      program.sections
                        .flatMap { (it as SectionOne).subsections }
                        .flatMap { (it as Subsection).workouts }.map { it as Workout2 }
                        .firstOrNull {
                          it.isCompleted == false
                        }?.let {
                          // Missing text fields become empty strings, and duration is the query's
                          // duration divided by 60, so 1800 becomes 30. The path mapper below
                          // passes duration through unchanged instead.
                          Workout(
                            id = it.id,
                            identifier = it.identifier,
                            title = it.title ?: "",
                            videoUrl = it.videoURL ?: "",
                            imageUrl = it.image?.url ?: "",
                            isCompleted = it.isCompleted == true,
                            duration = it.duration / 60,
                            releaseDate = it.releaseDate.parseLocalDate(),
                            description = it.description ?: "",
                            trainerName = NameFormatter.format(
                              firstName = it.trainer?.firstName ?: "",
                              lastName = it.trainer?.lastName ?: "",
                              fullName = null,
                              nickName = it.trainer?.nickname ?: ""
                            ),
                            type = it.type.toWorkoutType(),
                            requireTrackers = it.trackers == true,
                            level = it.comboLevel?.toComboLevel()
                          )
                        }
                    }
                  )
                }

                else -> null
              }
            }

            else -> null
          }
        }
      }
    }

    /**
     * Converts a workout path result into a WorkoutPath, using contentIds to decide completion: a
     * chapter is complete when all its item ids appear there, and an item is complete when its id
     * can be removed from the working copy. progress becomes a rounded percentage, so 0.456 gives
     * 46, and totalActiveTimeMillis is always 0.
     */
    private fun WorkoutPath2.toWorkoutPath(): WorkoutPath {

      // This is a mutable copy because the item mapping below removes ids from it. contentIds
      // itself stays whole, so the count passed to WorkoutPath is unaffected.
      val allIds = this.contentIds.toMutableList()

      val title = this.name
      val totalActiveTimeMillis = 0
      val description = this.shortDescription
      val pathDetails = this.longDescription
      val imageURL = this.heroImage.url
      val pathImageURL = this.cardImage.url
      val progress = this.progress

      return WorkoutPath(
        this.id,
        this.identifier,
        totalActiveTimeMillis,
        title,
        description,
        pathDetails,
        false,
        imageURL,
        pathImageURL,
        null,
        (progress * 100).roundToInt(),
        this.stats.hours,
        this.stats.progress,
        this.allContentIds.size,
        this.contentIds.size,
        this.chapters.map { chapter ->
          val chapterTitle = chapter.title
          val chapterDescription = chapter.subtitle
          // Items with none of the three fragments contribute no id, so they cannot make a chapter
          // incomplete. A chapter whose items carry no ids at all counts as complete, because
          // containsAll of an empty list is true.
          val chapterContent = chapter.content.mapNotNull {
            it.onWorkout?.id ?: it.onTutorial?.id ?: it.onVideo?.id
          }
          // This check runs before this chapter's items remove their ids but after earlier
          // chapters have removed theirs. An id shared with an earlier chapter therefore leaves
          // this chapter incomplete unless contentIds lists it twice.
          val isCompleted = allIds.containsAll(chapterContent)

          WorkoutPathChapter(
            title = chapterTitle,
            subtitle = chapterDescription,
            isCompleted = isCompleted,
            workouts = chapter.content.mapNotNull { item ->
              val workoutId = item.onWorkout?.id
              val tutorialId = item.onTutorial?.id
              val videoId = item.onVideo?.id

              // Each id is consumed once, so a repeated item only counts as completed the first time
              val isItemCompleted = allIds.remove(
                workoutId ?: tutorialId ?: videoId
              )

              // One model is built per item, preferring workout, then tutorial, then video. An
              // item with none of them becomes null and is dropped from the chapter.
              when {
                item.onWorkout != null -> {
                  val onWorkout = item.onWorkout
                  // Workouts here use the signed video URL and take their bookmark, stance and
                  // round count straight from the path query.
                  Workout(
                    id = onWorkout.id,
                    identifier = onWorkout.identifier,
                    title = onWorkout.workoutTitle ?: "",
                    videoUrl = onWorkout.signedVideoURL,
                    imageUrl = onWorkout.workoutImage?.url ?: "",
                    isCompleted = isItemCompleted,
                    duration = onWorkout.duration,
                    releaseDate = onWorkout.releaseDate.parseLocalDate(),
                    description = onWorkout.description ?: "",
                    trainerName = NameFormatter.format(
                      firstName = onWorkout.trainer?.firstName ?: "",
                      lastName = onWorkout.trainer?.lastName ?: "",
                      fullName = null,
                      nickName = onWorkout.trainer?.nickname ?: ""
                    ),
                    level = onWorkout.comboLevel?.toComboLevel(),
                    requireTrackers = onWorkout.trackers == true,
                    type = onWorkout.workoutType.toWorkoutType(),
                    rounds = onWorkout.numberOfRounds,
                    stance = onWorkout.stance?.toStance(),
                    isBookmarked = onWorkout.isBookmarked
                  )
                }

                item.onTutorial != null -> {
                  val onTutorial = item.onTutorial
                  // Unlike workouts, the tutorial title and image URL are used without an
                  // empty-string fallback, and a null tutorialType gives a null type.
                  Tutorial(
                    id = onTutorial.id,
                    identifier = onTutorial.identifier,
                    title = onTutorial.tutorialTitle,
                    videoUrl = onTutorial.signedVideoURL,
                    imageUrl = onTutorial.tutorialImage.url,
                    isCompleted = isItemCompleted,
                    duration = onTutorial.duration,
                    releaseDate = onTutorial.releaseDate.parseLocalDate(),
                    description = onTutorial.description ?: "",
                    trainerName = NameFormatter.format(
                      firstName = onTutorial.trainer?.firstName ?: "",
                      lastName = onTutorial.trainer?.lastName ?: "",
                      fullName = null,
                      nickName = onTutorial.trainer?.nickname ?: ""
                    ),
                    type = onTutorial.tutorialType?.toTutorial()
                  )
                }

                item.onVideo != null -> {
                  val onVideo = item.onVideo
                  // A video carries no trainer or description, and a missing image gives an empty
                  // imageUrl.
                  Video(
                    id = onVideo.id,
                    identifier = onVideo.identifier,
                    title = onVideo.videoTitle,
                    videoUrl = onVideo.signedVideoURL,
                    imageUrl = onVideo.videoImage?.url ?: "",
                    isCompleted = isItemCompleted,
                    releaseDate = onVideo.releaseDate.parseLocalDate(),
                    duration = onVideo.duration
                  )
                }

                else -> null
              }
            }
          )
        }
      )
    }
  }

  /**
   * Accepts exactly the nine MIME types that create can build a parser for. A null sampleMimeType
   * matches none of them and yields false.
   */
  override fun supportsFormat(format: Format): Boolean = when (format.sampleMimeType) {
    "application/x-mp4-vtt",
    "text/vtt",
    "application/x-subrip",
    "text/x-ssa",
    "application/pgs",
    "application/x-quicktime-tx3g",
    "application/vobsub",
    "application/dvbsubs",
    "application/ttml+xml" -> true

    else -> false
  }

  /**
   * Every call throws UnsupportedOperationException.
   */
  fun discard(buffer: SubtitleOutputBuffer?) {
    throw UnsupportedOperationException()
  }

  /**
   * SubRip, TTML, WebVTT and SSA return 1, Media3's merge behavior, while PGS, MP4 WebVTT, tx3g,
   * VobSub and DVB return 2, replace. Any type outside the supported nine, including null, throws
   * IllegalArgumentException.
   */
  override fun getCueReplacementBehavior(
    format: Format
  ): Int = when (format.sampleMimeType) {
    "application/x-subrip",
    "application/ttml+xml",
    "text/vtt",
    "text/x-ssa" -> 1

    "application/pgs",
    "application/x-mp4-vtt",
    "application/x-quicktime-tx3g",
    "application/vobsub" -> 2

    "application/dvbsubs" -> 2
    else -> throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
  }

  /**
   * Builds a new parser on each call. The DVB, SSA, tx3g and VobSub parsers are given the track's
   * initializationData, and the others take no arguments. Any other MIME type, including null,
   * throws IllegalArgumentException.
   */
  override fun create(
    format: Format
  ): SubtitleParser = when (format.sampleMimeType) {
    "application/pgs" -> PgsParser()
    "application/x-subrip" -> SubripParser()
    "application/dvbsubs" -> DvbParser(format.initializationData)
    "application/ttml+xml" -> TtmlParser()
    "text/x-ssa" -> SsaParser(format.initializationData)
    "text/vtt" -> WebvttParser()
    "application/x-mp4-vtt" -> Mp4WebvttParser()
    "application/x-quicktime-tx3g" -> Tx3gParser(format.initializationData)
    "application/vobsub" -> VobsubParser(
      format.initializationData
    )

    else -> throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
  }

  /**
   * Every call throws UnsupportedOperationException.
   */
  fun release() {
    throw UnsupportedOperationException()
  }

  /**
   * Every call throws UnsupportedOperationException whatever mode and size are passed, so input
   * buffers cannot be obtained here.
   */
  fun createInputBuffer(bufferReplacementMode: Int, maxSize: Int): SubtitleInputBuffer {
    throw UnsupportedOperationException()
  }

  /**
   * Runs the mapper chosen by kind. Kind 11 expects a CourseList and returns a List of Course, and
   * any other kind expects a WorkoutPath2 and returns a WorkoutPath. A subject of the wrong type,
   * or null, makes the cast throw, so the subject must match kind.
   */
  fun convert(subject: Any?): Any? {
    return when (kind) {
      11 -> (subject as CourseList).toCourses()
      else -> (subject as WorkoutPath2).toWorkoutPath()
    }
  }
}
