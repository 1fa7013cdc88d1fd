/*
 * Defines the Recommendations query, which takes no arguments. It returns a list whose items
 * __typename sorts into path, program or workout recommendations, each with its own field set, and
 * RecommendationsAdapter parses the result.
 */
package app.graphql

import app.adapters.Adapters
import app.adapters.FieldSpecExt
import app.adapters.ResponseMap
import app.json.JsonWriter
import ui.RecommendationsAdapter

class RecommendationsQuery() : FieldSpecExt<RecommendationsData> {
    override fun document(): String = "query Recommendations { recommendations { __typename ... on PathRecommendation { imageUrl nextContentTitle pathId progress title workoutId } ... on ProgramRecommendation { imageUrl nextContentTitle programId progress title workoutId } ... on WorkoutRecommendation { duration imageUrl isBookmarked level numberOfRounds releaseDate title trainerName type workoutIdentifier } } }"

    override fun id(): String = "5940cf7d84eea90eeb8fdcddaa04f38a9b01e2de2230ec0afada8c2664c027aa"

    override fun name(): String = "Recommendations"

    override fun adapter() = Adapters.objectAdapter(RecommendationsAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: ResponseMap) {
        // This query has no variables.
    }

    /**
     * Equality is by exact runtime class, so any two instances count as the same query; hashCode
     * returns one class-derived value for all of them so that it agrees with equals.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == RecommendationsQuery::class.java

    override fun hashCode(): Int = RecommendationsQuery::class.hashCode()
}
