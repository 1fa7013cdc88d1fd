package app.util5

import api.enums.BoxingCategory
import api.enums.CourseListWhereUniqueInput
import app.adapters.Present
import app.graphql.CourseListQuery
import app.logging.BreadcrumbLogger
import app.network.ApiCall
import app.network.ApiClient
import app.ui.helpers.HashHelper
import app.workout2.BoxingStyle

class CourseService(val api: ApiClient) {

    val logger = BreadcrumbLogger("CourseService")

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
            logger.log("fetchCourses", emptyMap())
            // Always requests the same combined list; the style filter is applied locally
            // afterwards.
            ApiCall(api, CourseListQuery(
                where = CourseListWhereUniqueInput(
                    identifier = Present("combined-courses-v1")
                )
            )).execute()
        } catch (e: Exception) {
            return HashHelper.handleFailure(logger, e, e)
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
            HashHelper.handleFailure(logger, e, e)
        }
    }
}
