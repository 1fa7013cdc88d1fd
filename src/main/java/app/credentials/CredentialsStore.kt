/*
 * Wraps one Auth0 CredentialsManager, built over preference storage and the login client's API
 * client, and forwards saves and reads to it.
 */
package app.credentials

import android.content.Context
import app.auth2.PasswordLoginClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

/**
 * The signed-in user's Auth0 credentials, kept in the app's preferences by Auth0's
 * CredentialsManager, which renews them through the client when they expire.
 */
class CredentialsStore(context: Context, client: PasswordLoginClient) {
    /**
     * This is public, so other code can reach the same preferences that the manager reads and
     * writes.
     */
    val storage = SharedPreferencesStorage(context)

    /**
     * The manager is built once per store, so credentials saved here are read back through the
     * same storage.
     */
    private val manager = CredentialsManager(client.apiClient, storage)

    fun saveCredentials(credentials: Credentials) = manager.saveCredentials(credentials)

    /**
     * Results come through the callback, either the credentials or a CredentialsManagerException,
     * not as a return value.
     */
    fun getCredentials(callback: Callback<Credentials, CredentialsManagerException>) = manager.getCredentials(callback)

    // forceRefresh renews the credentials even when the stored ones have not expired.
    fun getCredentials(forceRefresh: Boolean, callback: Callback<Credentials, CredentialsManagerException>) =
        manager.getCredentials(null, 0, emptyMap(), forceRefresh, callback)
}
