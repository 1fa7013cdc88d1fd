package app.util5

import api.enums.BoxingCategory
import api.enums.Platform
import app.graphql.CourseList
import app.graphql.OnProgram
import app.graphql.PathProgressCard
import app.graphql.Section
import app.graphql.SectionOne
import app.graphql.Subsection
import app.graphql.Workout2
import app.session.ComboLevel
import app.session.Workout
import app.workout2.WorkoutType as AppWorkoutType
import java.time.ZoneId
import util.DateTimeUtil
import app.graphql.Course as GraphqlCourse

/** The course list query's courses as the app's courses (CourseService). */
val courseAdapter = CourseListMapper()

/**
 * Maps the sections of the course list query to the app's courses, in the order the query gives
 * them; hidden paths and programs are left out, and so are programs personalized for other
 * platforms than android.
 */
class CourseListMapper {
    fun toAdapters(courseList: CourseList): List<Course> =
        courseList.sections.flatMap { section -> (section as Section).courses.mapNotNull { toCourse(it as GraphqlCourse) } }

    private fun toCourse(course: GraphqlCourse): Course? {
        val path = course.onPath
        val program = course.onProgram
        return when {
            path != null -> if (path.hidden == true) null else toCourse(path)
            program != null -> if (program.hidden == true || !forAndroid(program)) null else toCourse(program)
            else -> null
        }
    }

    private fun forAndroid(program: OnProgram): Boolean =
        program.personalization == null || program.personalization.platform.contains(Platform.android)

    private fun toCourse(path: PathProgressCard) = Course(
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
        lastSessionDate = path.lastCompletedSession?.date?.let { DateTimeUtil.parseIsoMillisDateTime(it) },
        nextContentTitle = path.nextRecommendedContent?.title,
        type = EdgeAdapter.PATH,
        programType = categories(path.programType),
    )

    private fun toCourse(program: OnProgram) = Course(
        id = program.id,
        identifier = program.identifier,
        title = program.title,
        subtitle = program.nextRecommendedContent?.title ?: "",
        cardImageUrl = program.cardImage.url,
        heroImageUrl = program.heroImage.url,
        skillLevel = program.skillLevel.name,
        numberOfWeeks = program.numberOfWeeks,
        numberOfActiveDays = program.numberOfActiveDays,
        cardPosition = program.cardPosition,
        progress = program.progress.toFloat(),
        isOptedIn = program.isOptedIn,
        optInDate = program.optInDate?.let { DateTimeUtil.parseIsoMillisDateTime(it) },
        optOutDate = program.optOutDate?.let { DateTimeUtil.parseIsoMillisDateTime(it) },
        lastSessionDate = program.lastCompletedSession?.date?.let { DateTimeUtil.parseIsoMillisDateTime(it) },
        nextContentTitle = program.nextRecommendedContent?.title,
        type = EdgeAdapter.PROGRAM,
        programType = categories(program.programType),
        minutesPerDayMin = program.minutesPerDayMin,
        minutesPerDayMax = program.minutesPerDayMax,
        // The first workout of the program, in section order, that is explicitly not completed.
        nextWorkout = program.sections
            .flatMap { (it as SectionOne).subsections }
            .flatMap { (it as Subsection).workouts }
            .map { it as Workout2 }
            .firstOrNull { it.isCompleted == false }
            ?.let { toWorkout(it) },
    )

    private fun toWorkout(workout: Workout2) = Workout(
        id = workout.id,
        identifier = workout.identifier,
        title = workout.title ?: "",
        videoUrl = workout.videoURL ?: "",
        imageUrl = workout.image?.url ?: "",
        isCompleted = workout.isCompleted == true,
        duration = workout.duration,
        releaseDate = workout.releaseDate?.let { DateTimeUtil.parseDateInZone(it, ZoneId.systemDefault()) },
        description = workout.description ?: "",
        trainerName = workout.trainer?.nickname ?: "",
        type = AppWorkoutType.entries.firstOrNull { it.key == workout.type.rawValue },
        requireTrackers = workout.trackers == true,
        level = workout.comboLevel?.let { level -> ComboLevel.entries.firstOrNull { it.key == level.rawValue } },
    )

    private fun categories(types: List<*>): ArrayList<BoxingCategory> =
        types.mapTo(ArrayList()) { it as? BoxingCategory ?: BoxingCategory.safeValueOf(it.toString()) }
}
