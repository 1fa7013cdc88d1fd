/*
 * Defines an Apollo GraphQL query that fetches one program chosen by a unique filter. The response
 * includes its trailer, images, trainers, equipment, badge and recommended schedule, plus nested
 * sections of tutorials, videos and workouts. It also includes the user's progress, opt-in state,
 * stats and content ids. The filter is the single required variable, and ProgramAdapter turns the
 * response into ProgramData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.ProgramWhereUniqueInput
import ui.ProgramAdapter

/**
 * filter is declared ProgramWhereUniqueInput! in the document, so it has no Optional wrapper and
 * is always serialized.
 */
data class ProgramQuery(val filter: ProgramWhereUniqueInput) : Query<ProgramData> {
  override fun name(): String = "program"

  override fun id(): String =
      "ea8248a7a9f97b7685cde4ba8a505fa7aece239b18dc4a9154d7cde38e1d7ac4"

  /**
   * The workout image is requested three times under different aliases: the full image record, a
   * URL scaled to 300x200, and a URL scaled to 100x100. The response carries each as its own
   * field.
   */
  override fun document(): String =
      "query program(\$filter: ProgramWhereUniqueInput!) { program(where: \$filter) { id identifier title description skillLevel fitnessLevel numberOfWeeks numberOfActiveDays minutesPerDayMin minutesPerDayMax trailer { id identifier videoTitle: title duration signedVideoURL filmingDate releaseDate videoImage: image { id identifier url fileName } isCompleted } heroImage { id identifier url fileName } trainers { id identifier firstName lastName nickname state image { id identifier url fileName } } equipment { id name icon { id identifier url fileName } } badge { id name emptyImage { id identifier url fileName } levels { id name level requirementDescription requirement image { id identifier url fileName } } } recommendedSchedule { id name timeCommitment } sections { id name subsections { id name description tutorials { __typename ...apolloTutorial } videos { __typename ...apolloVideo } workouts { id identifier workoutTitle: title description workoutType: type comboLevel duration workoutImage: image { id identifier url fileName } mediumImage: image { url(transformation: { image: { resize: { width: 300 height: 200 fit: scale }  }  } ) } smallImage: image { url(transformation: { image: { resize: { width: 100 height: 100 fit: scale }  }  } ) } numberOfRounds signedVideoURL available visible trackers filmingDate releaseDate stance programming trainer { id identifier firstName lastName nickname state image { id identifier url fileName } } isCompleted isBookmarked } } } progress optInDate optOutDate isOptedIn stats { totalCompletedWorkouts totalOutput totalPunchCount totalCompletedRounds totalTime totalCalories } contentIds completedContentIds nextRecommendedContent { id title } hidden } }  fragment apolloTutorial on Tutorial { id identifier position title signedVideoURL duration image { url } isCompleted releaseDate description trainer { identifier firstName lastName nickname } type }  fragment apolloVideo on Video { id identifier title signedVideoURL duration image { url } isCompleted releaseDate }"

  override fun adapter(): Adapter<ProgramData> = ProgramAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The filter is written as a nested JSON object under the filter key through a non-buffered
    // object adapter.
    writer.name("filter")
    GraphQlInputAdapter.SessionFilterVariant.obj(false).toJson(writer, customScalarAdapters, filter)
  }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
