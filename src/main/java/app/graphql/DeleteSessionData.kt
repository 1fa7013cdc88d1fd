package app.graphql

import app.adapters.ErrorSpec

/**
 * Holds a nullable deleteSession, so a successful response may still carry no deleted record.
 */
data class DeleteSessionData(
    val deleteSession: DeleteSession?,
) : ErrorSpec {
    override fun toString(): String = "Data(deleteSession=$deleteSession)"
}
