/*
 * Builds the courseList query for one list, chosen by a unique where input, and parses the nested
 * titles, sections and courses through CourseListDataAdapter. The where value is the only state:
 * it is written as the sole variable and is the only field behind equals, hashCode and toString.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.InputObjectAdapter
import api.enums.CourseListWhereUniqueInput
import ui.CourseListDataAdapter

class CourseListQuery(where: CourseListWhereUniqueInput) : Query<CourseListData> {

    override fun adapter(): Adapter<CourseListData> = CourseListDataAdapter.obj(false)

    /**
     * Each course is selected by __typename with inline fragments on Program and Path, so a course
     * of either kind gets its own field set, and a course of any other type returns only
     * __typename.
     */
    override fun document(): String = "query courseList(\$where: CourseListWhereUniqueInput!) { courseList(where: \$where) { title sections { title courses { __typename ... on Program { id personalization { platform } identifier title heroImage { url } skillLevel numberOfWeeks numberOfActiveDays isOptedIn optInDate optOutDate cardImage { url } progress lastCompletedSession { date } nextRecommendedContent { title id title comboLevel type imageUrl trainerName } cardPosition hidden programType minutesPerDayMin minutesPerDayMax sections { subsections { workouts { id identifier title description type comboLevel duration isCompleted image { url } trainer { firstName lastName nickname } releaseDate videoURL trackers } } } } ... on Path { id identifier legacyId title heroImage { url } cardImage { url } progress lastCompletedSession { date } nextRecommendedContent { title } cardTitle cardSubtitle cardDetailText cardPriority hidden programType } } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("where")
        // The variable is declared non-null (CourseListWhereUniqueInput!), so it is written every
        // time with no Optional wrapper or presence check.
        InputObjectAdapter.courseListWhereUniqueInput.obj(false).toJson(writer, customScalarAdapters, where)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CourseListQuery) {
            return false
        }
        return this.where == other.where
    }

    override fun hashCode(): kotlin.Int {
        return where.hashCode()
    }

    override fun id(): kotlin.String = "e35eebf95ce3c2c16e82c9e74f6ceb77fbf322135ee73d9a61f07bed9f8fb6fb"

    override fun name(): kotlin.String = "courseList"

    override fun toString(): kotlin.String {
        return "CourseListQuery(where=" + where + ")"
    }

    /**
     * Stores the constructor argument; Kotlin runs this initializer during construction, so every
     * method sees it set even though it is declared after them.
     */
    val where: CourseListWhereUniqueInput = where

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
