/*
 * Persists session payloads as JSON in a private SharedPreferences file, keyed by each payload's
 * display string, so saving an equal payload again overwrites its entry.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import app.delivery.ui.toDisplayString
import app.workout2.CreateSessionPayload
import kotlinx.serialization.json.Json

class SessionPayloadStore(val context: Context) {
    private val json by lazy { Json }
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("created_sessions", Context.MODE_PRIVATE)
    }

    @Synchronized
    fun removeSession(sessionPayload: CreateSessionPayload) {
        val preferences = preferences.edit()
        preferences.remove(sessionPayload.toDisplayString())
        preferences.commit()
    }

    @Synchronized
    fun saveSession(sessionPayload: CreateSessionPayload) {
        val key = sessionPayload.toDisplayString()
        val savedData = preferences.getString(key, null)
        // A stored string that fails to decode throws out of saveSession before anything is
        // written.
        val savedSession = savedData?.let { json.decodeFromString(CreateSessionPayload.serializer(), it) }
        // An already stored payload keeps its uuid
        savedSession?.let {
            // This mutates the caller's payload in place, so the caller sees the stored uuid
            // afterwards.
            sessionPayload.uuid = it.uuid
        }
        val encodedSession = json.encodeToString(CreateSessionPayload.serializer(), sessionPayload)
        val preferences = preferences.edit()
        preferences.putString(sessionPayload.toDisplayString(), encodedSession)
        preferences.commit()
    }
}
