package app.auth2

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.request.AuthenticationRequest

/**
 * Builds Auth0 password-realm token requests for the given account (client id and domain), through
 * Auth0's AuthenticationAPIClient, which sends every request with the Auth0-Client header.
 */
class PasswordLoginClient (val config: Auth0) {

    val apiClient: AuthenticationAPIClient = AuthenticationAPIClient(config)

    /**
     * Returns the request without executing it; the caller decides when to run it. The grant is
     * password-realm against the app's user database, with client_id and the token URL
     * (domain + oauth/token) set by the client.
     */
    fun login(usernameOrEmail: String, password: String): AuthenticationRequest =
        apiClient.login(usernameOrEmail, password, "CyneNix-Users")
}
