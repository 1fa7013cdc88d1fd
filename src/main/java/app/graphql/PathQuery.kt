/*
 * Describes the path query, which fetches one path selected by a unique filter at a given stage.
 * It uses this program's own FieldSpecExt interface rather than Apollo's Query type. The document
 * asks for the path's texts, images and chapters, with each chapter's content resolved by
 * __typename into Workout, Tutorial or Video fields. It also asks for progress, stats and the next
 * recommended content. The adapter method turns the response into a PathWrapper, and
 * serializeVariables writes the filter and stage variables.
 */
package app.graphql

import api.adapters.InputObjectAdapter
import api.enums.PathWhereUniqueInput
import api.enums.Stage
import app.adapters.Adapters
import app.adapters.FieldSpecExt
import app.adapters.ResponseMap
import app.json.JsonWriter
import i.ResponseAdapter
import ui.PathWrapperAdapter

data class PathQuery(
    val filter: PathWhereUniqueInput,
    val stage: Stage,
) : FieldSpecExt<PathWrapper> {
    override fun id(): String = "462b936b302f2f63dd5ed8139b5d510f586332c722724867d58bce4c68b16ab9"

    override fun name(): String = "path"

    /**
     * Aliases such as workoutTitle, tutorialImage and videoTitle keep the shared title, image and
     * type fields of the three content types apart in the parsed response.
     */
    override fun document(): String =
        "query path(\$filter: PathWhereUniqueInput!, \$stage: Stage!) { path(where: \$filter, stage: \$stage) { id identifier title name shortDescription longDescription contentIds completedContentIds progress badgeImage { url } heroImage { id identifier url fileName } chapters { id title subtitle content { __typename ... on Workout { id identifier isCompleted isBookmarked releaseDate signedVideoURL workoutTitle: title duration workoutImage: image { url } description trainer { firstName lastName nickname } numberOfRounds trackers workoutType: type comboLevel stance } ... on Tutorial { id identifier isCompleted releaseDate signedVideoURL tutorialTitle: title duration tutorialImage: image { url } description trainer { firstName lastName nickname } tutorialType: type } ... on Video { id identifier isCompleted releaseDate signedVideoURL videoTitle: title duration videoImage: image { url } } } } progress stats { totalCompletedWorkouts totalOutput totalPunchCount totalCompletedRounds totalTime totalCalories } contentIds completedContentIds nextRecommendedContent { id title } hidden } }"

    override fun adapter(): ResponseAdapter<PathWrapper> = Adapters.obj(PathWrapperAdapter, false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: ResponseMap,
    ) {
        writer.name("filter")
        // The filter is encoded through the pathWhereUniqueInput input adapter under the name
        // filter, which matches $filter in the document.
        Adapters.obj(InputObjectAdapter.pathWhereUniqueInput, false).toJson(writer, customScalarAdapters, filter)
        writer.name("stage")
        // The stage is written directly as its rawValue string rather than through an adapter.
        writer.value(stage.rawValue)
    }
}
