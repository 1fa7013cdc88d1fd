/*
 * Exposes one shared mapper that hands the whole query-to-Course conversion to
 * SubtitleFormatHandler.
 */
package app.util5

import app.graphql.CourseList
import app.subtitle.SubtitleFormatHandler

/** The course list query's courses as the app's courses (CourseService). */
val courseAdapter = CourseListMapper()

/**
 * Maps the sections of the course list query to the app's courses through the mapping the code holds,
 * SubtitleFormatHandler's kind 11 (completed paths, hidden programs and programs personalized for other
 * platforms than android are left out).
 */
class CourseListMapper {
    // The cast is unchecked, so a result holding other element types only throws later, where an
    // element is read as a Course.
    @Suppress("UNCHECKED_CAST")
    fun toAdapters(courseList: CourseList): List<Course> = SubtitleFormatHandler(11).convert(courseList) as List<Course>
}
