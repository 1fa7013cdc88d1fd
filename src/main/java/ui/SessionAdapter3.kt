package ui

import app.graphql.Session3
import app.graphql.SessionData

/**
 * Maps the single "session" response field to SessionData and back; the session may be null on
 * both read and write.
 */
object SessionAdapter3 : ka.a_2<SessionData> {
    val RESPONSE_NAMES = listOf("session")
    override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: SessionData) {
        with(writer) {
            // nullable wrapper around the unbuffered object adapter
            z0("session"); ka.c_2.b(ka.c_2.c(WorkoutSessionAdapter, false)).b(this, customScalarAdapters, value.session)
        }
    }

    override fun f(reader: oa.e_2, customScalarAdapters: ka.j): SessionData {
        var session: Session3? = null
        while (true) when (reader.n0(RESPONSE_NAMES)) {
            // Fields not in RESPONSE_NAMES end the loop through the else branch, so a missing
            // "session" simply stays null.
            0 -> session = ka.c_2.b(ka.c_2.c(WorkoutSessionAdapter, false)).f(reader, customScalarAdapters)
            else -> return SessionData(session)
        }
    }
}
