package app.graphql

import com.apollographql.apollo.api.Query

/**
 * Response data of the session query.
 */
data class SessionData(
    val session: Session3?,
) : Query.Data
