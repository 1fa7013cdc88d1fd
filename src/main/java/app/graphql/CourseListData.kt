package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the courseList query.
 */
data class CourseListData(
    val courseList: CourseList?,
) : Query.Data
