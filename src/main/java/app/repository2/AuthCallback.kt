/*
 * Adapts SDK callbacks to a coroutine Continuation for Auth0Manager, with kind choosing how each
 * result or error is read. Each branch casts T or U to the type its kind expects and resumes cont
 * once. Failures are reported through the manager's logger and passed on as plain Exceptions that
 * carry only the message.
 */
package app.repository2

import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import app.events.MainTab
import app.events.AuthAppEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// kind: 0 = user info, 1 = refresh token, 2 = password reset
class AuthCallback<T, U : Auth0Exception>(
    val manager: Auth0Manager,
    val cont: Continuation<Result<Any>>,
    val kind: Int,
) : Callback<T, U> {
    override fun onSuccess(result: T) {
        when (kind) {
            0 -> {
                // If the kind does not match the request's result type, this cast throws
                // ClassCastException instead of resuming.
                val r = result as UserProfile
                // A null id becomes an empty string, so a success here never carries null.
                cont.resume(Result.success(r.getId().orEmpty()))
            }
            1 -> {
                val credentials = result as Credentials
                val refreshToken = credentials.refreshToken
                // Credentials whose refreshToken is null resume as a failure even though the SDK
                // call itself succeeded.
                cont.resume(
                    if (refreshToken == null) Result.failure(Exception("Refresh token is null"))
                    else Result.success(refreshToken)
                )
            }
            else -> {
                manager.eventBus.send(AuthAppEvent(MainTab.PASSWORD_RESET_SENT))
                cont.resume(Result.success(Unit))
            }
        }
    }

    override fun onFailure(error: U) {
        when (kind) {
            0 -> {
                val e = error as AuthenticationException
                manager.logger.reportException(e)
                // Only the message survives; the original exception type and cause are dropped.
                cont.resume(Result.failure(Exception(e.message)))
            }
            1 -> {
                val e = error as CredentialsManagerException
                manager.logger.reportException(e)
                cont.resume(Result.failure(Exception(e.message)))
            }
            else -> {
                val e = error as AuthenticationException
                manager.logger.reportException(e)
                // The failure event is posted before cont is resumed, matching the success path's
                // order.
                manager.eventBus.send(AuthAppEvent(MainTab.PASSWORD_RESET_FAILED))
                cont.resume(Result.failure(Exception(e.message)))
            }
        }
    }
}
