/*
 * Wraps the Auth0 SDK behind suspend functions that each return a Result. The covered operations
 * are sign-up, password login, user info, refresh token, access token and password reset. Each
 * call picks its client, credentials store and config through the platform field, starts an SDK
 * request, and resumes the coroutine from the SDK callback, either inline or through AuthCallback
 * chosen by a kind number. Logins save the returned credentials so that fetchCredentials and
 * getRefreshToken can read them later. Logout posts a logged-out event and removes the stored
 * token keys.
 */
package app.repository2

import android.content.Context
import app.auth2.PasswordLoginClient
import app.config.AuthConfig
import app.credentials.CredentialsStore
import app.events.AuthAppEvent
import app.events.EventDispatcher
import app.events.MainTab
import app.logging.BreadcrumbLogger
import analytics.AnalyticsTracker
import analytics.ResetPasswordAnalyticsEvent
import app.flags.Platform
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.request.AuthenticationRequest
import com.auth0.android.result.Credentials
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Auth0Manager(
    context: Context,
    val eventBus: EventDispatcher,
    val androidAuthConfig: AuthConfig,
    val iosAuthConfig: AuthConfig,
    val iosBetaAuthConfig: AuthConfig,
    val analytics: AnalyticsTracker,
) {

    val logger = BreadcrumbLogger("Auth0AuthProvider")

    /**
     * The client and store are lazy, so an Auth0 instance and its store are built only on first
     * use. The two iOS pairs below follow the same pattern.
     */
    private val androidAuthClient by lazy { PasswordLoginClient(Auth0(androidAuthConfig.clientId, androidAuthConfig.domain)) }
    private val androidCredentialsManager by lazy { CredentialsStore(context, androidAuthClient) }

    private val iosAuthClient by lazy { PasswordLoginClient(Auth0(iosAuthConfig.clientId, iosAuthConfig.domain)) }
    private val iosCredentialsManager by lazy { CredentialsStore(context, iosAuthClient) }

    private val iosBetaAuthClient by lazy { PasswordLoginClient(Auth0(iosBetaAuthConfig.clientId, iosBetaAuthConfig.domain)) }
    private val iosBetaCredentialsManager by lazy { CredentialsStore(context, iosBetaAuthClient) }

    /**
     * Fixed to ANDROID here, so each getter below returns the Android object.
     */
    private val platform = Platform.ANDROID

    /**
     * Every platform other than ANDROID, IOS_BETA included, gets iosAuthConfig. The client and
     * store getters instead have one branch per platform.
     */
    fun getAuthConfig(): AuthConfig {
        return when (platform) {
            Platform.ANDROID -> androidAuthConfig
            else -> iosAuthConfig
        }
    }

    /**
     * The when has no else branch, so it must cover every Platform value; a new value needs a
     * branch here and in getCredentialsManager.
     */
    fun getAuthClient(): PasswordLoginClient {
        return when (platform) {
            Platform.ANDROID -> androidAuthClient
            Platform.IOS -> iosAuthClient
            Platform.IOS_BETA -> iosBetaAuthClient
        }
    }

    fun getCredentialsManager(): CredentialsStore {
        return when (platform) {
            Platform.ANDROID -> androidCredentialsManager
            Platform.IOS -> iosCredentialsManager
            Platform.IOS_BETA -> iosBetaCredentialsManager
        }
    }

    /**
     * The null argument and the fixed connection string go straight to the SDK's signUp, and the
     * result is then handled like a login by startLogin.
     */
    suspend fun signUp(email: String, password: String): Result<Any> =
        suspendCoroutine { cont ->
            startLogin(getAuthClient().apiClient.signUp(email, password, null, "CyneNix-Users"), cont, "SignUp")
        }

    suspend fun loginWithPassword(email: String, password: String): Result<Any> =
        suspendCoroutine { cont ->
            startLogin(getAuthClient().login(email, password), cont, "Login")
        }

    /**
     * Shared by signUp and loginWithPassword. It sets the scope from getAuthConfig, asks the SDK
     * to validate the ID-token claims, and resumes cont once from whichever callback fires. The
     * label only shapes the success log line.
     */
    fun startLogin(request: AuthenticationRequest, cont: Continuation<Result<Any>>, label: String) {
        request.setScope(getAuthConfig().scope)
            .validateClaims()
            .start(object : Callback<Credentials, AuthenticationException> {
                // The new credentials are stored, so later calls find them.
                override fun onSuccess(result: Credentials) {
                    getCredentialsManager().saveCredentials(result)
                    logger.logMessage("$label succeeded")
                    cont.resume(Result.success(result))
                }

                override fun onFailure(error: AuthenticationException) {
                    logger.reportException(error)
                    // The AuthenticationException is passed back as it is, unlike AuthCallback,
                    // which wraps only the message in a plain Exception.
                    cont.resume(Result.failure(error))
                }
            })
    }

    /**
     * Needs the access token first. If fetchCredentials fails, getOrDefault turns that into an
     * empty string and the userInfo request is still started. On success, kind 0 resumes with the
     * user id string.
     */
    suspend fun getUserInfo(): Result<Any> {
        val accessToken = fetchCredentials().getOrDefault("")
        return suspendCoroutine { cont ->
            getAuthClient().apiClient.userInfo(accessToken).start(AuthCallback(this, cont, 0))
        }
    }

    /**
     * Kind 1 makes AuthCallback resume with the refresh token string, or with a failure when the
     * stored credentials have none.
     */
    suspend fun getRefreshToken(): Result<Any> = suspendCoroutine { cont ->
        getCredentialsManager().getCredentials(AuthCallback(this, cont, 1))
    }

    /**
     * Resumes with only the access token string. forceRefresh is passed straight to the store.
     */
    suspend fun fetchCredentials(forceRefresh: Boolean = false): Result<String> =
        suspendCoroutine { cont ->
            getCredentialsManager().getCredentials(forceRefresh, object : Callback<Credentials, CredentialsManagerException> {
                override fun onSuccess(result: Credentials) = cont.resume(Result.success(result.accessToken))

                override fun onFailure(error: CredentialsManagerException) {
                    logger.reportException(error)
                    cont.resume(Result.failure(error))
                }
            })
        }

    /**
     * Tracks and logs the email before sending the request. Kind 2 makes AuthCallback post
     * PASSWORD_RESET_SENT or PASSWORD_RESET_FAILED and resume with Unit or a failure.
     */
    suspend fun resetPassword(email: String): Result<Any> = suspendCoroutine {
        analytics.track(ResetPasswordAnalyticsEvent(email))
        logger.logMessage("Reset password...  $email")
        getAuthClient().apiClient.resetPassword(email, "CyneNix-Users").start(AuthCallback(this, it, 2))
    }

    /**
     * The splash's check of the stored sign-in: when no credentials can be had, nor renewed, the
     * user is signed out.
     */
    suspend fun checkSession() {
        if (fetchCredentials().isFailure) logout()
    }

    /**
     * Clears only the current platform's store, so the other two stores keep their keys.
     */
    fun logout() {
        eventBus.send(AuthAppEvent(MainTab.LOGGED_OUT))
        clearCredentialKeys()
    }

    private fun clearCredentialKeys() {
        // Removes each key by name instead of clearing the whole storage, so any other entries in
        // that storage remain.
        val storage = getCredentialsManager().storage
        listOf(
            "com.auth0.access_token",
            "com.auth0.refresh_token",
            "com.auth0.id_token",
            "com.auth0.token_type",
            "com.auth0.expires_at",
            "com.auth0.scope",
            "com.auth0.cache_expires_at",
        ).forEach { key ->
            storage.remove(key)
        }
    }
}
