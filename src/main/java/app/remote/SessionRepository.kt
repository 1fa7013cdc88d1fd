/*
 * Fetches sessions and summaries from the federation service and maps failed calls to null.
 */
package app.remote

import app.federation.FederationSessionService
import app.workout2.SummaryRequest
import com.cynenix.base.model.UserSession
import session.SessionPayloadStore

class SessionRepository(private val api: FederationSessionService, private val store: SessionPayloadStore) {

    suspend fun getSessionKey(sessionId: Int): Any? {
        val session: UserSession? = api.fetchSession(sessionId).getOrNull()
        // Only the session's drillData is returned, giving null when the fetch fails or returns no
        // session.
        return session?.drillData
    }

    suspend fun loadSummary(request: SummaryRequest): Any? {
        return api.fetchSummary(request).getOrNull()
    }
}
