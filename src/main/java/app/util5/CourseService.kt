package app.util5

import api.enums.BoxingCategory
import api.enums.CourseListWhereUniqueInput
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import app.graphql.CourseListQuery
import app.logging.BreadcrumbLogger
import app.ui.helpers.HashHelper
import app.workout2.BoxingStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import workout.prefs.WorkoutTypePrefs

class CourseService(val api: ApolloClient, private val workoutTypePrefs: WorkoutTypePrefs) {

    val logger = BreadcrumbLogger("CourseService")

    /** The last course list fetched for the stored workout types; null until the first fetch succeeds. */
    private val courses = MutableStateFlow<List<Course>?>(null)

    /** The workout types that [courses] was fetched for. */
    private var coursesTypes: Set<BoxingStyle>? = null

    /** The courses the user has opted into, from the same list. */
    val enrolledCourses: Flow<Collection<Course>> = getFilteredCourses().map { list -> list.filter { it.isOptedIn } }

    /** The courses of the workout types stored in the preferences; fetched on first collection. */
    fun getFilteredCourses(): Flow<List<Course>> = flow {
        refreshCourses(false)
        emitAll(courses.filterNotNull())
    }

    /**
     * Fetches the courses again for the stored workout types; without force, only when none are held yet for
     * those types (the course filter changed them). Answers the courses held, or the fetch's failure.
     */
    suspend fun refreshCourses(force: Boolean): Result<List<Course>> {
        val types = workoutTypePrefs.workoutTypes
        val held = courses.value
        if (!force && held != null && types == coursesTypes) return Result.success(held)
        return getCoursesByType(types).onSuccess { coursesTypes = types; courses.value = it }
    }

    suspend fun getCoursesByType(types: Set<BoxingStyle>): Result<List<Course>> {
        val programTypes = types
            .filter { it == BoxingStyle.BOXING || it == BoxingStyle.KICKBOXING }
            .mapNotNull() {
                when (it) {
                    BoxingStyle.BOXING -> BoxingCategory.Boxing
                    BoxingStyle.KICKBOXING -> BoxingCategory.Kickboxing
                    else -> null
                }
            }.toSet().ifEmpty { setOf(BoxingCategory.Boxing) }

        val response = try {
            logger.leaveRequestBreadcrumb("fetchCourses", emptyMap())
            // Always requests the same combined list; the style filter is applied locally
            // afterwards.
            api.query(CourseListQuery(
                where = CourseListWhereUniqueInput(
                    identifier = Optional.Present("combined-courses-v1")
                )
            )).execute()
        } catch (e: Exception) {
            return HashHelper.reportError(logger, e, e)
        }

        return try {
            // A missing courseList throws here and is reported through the same failure path as
            // network errors.
            val result = courseAdapter.toAdapters(response.data?.courseList!!)
                .filter() { course ->
                    course.programType.any { it in programTypes }
                }
            Result.success(result)
        } catch (e: Exception) {
            HashHelper.reportError(logger, e, e)
        }
    }
}
