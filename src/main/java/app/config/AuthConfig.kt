package app.config

/**
 * One Auth0 application the app signs in with: its client id, its tenant's domain and the scope
 * that its logins ask for.
 */
class AuthConfig(
    val clientId: String,
    val domain: String,
    val scope: String,
)
