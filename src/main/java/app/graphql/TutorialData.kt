package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the tutorial query.
 */
data class TutorialData(
    val tutorial: Tutorial?,
) : Query.Data
