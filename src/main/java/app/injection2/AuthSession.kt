/*
 * Groups the authentication provider, navigation manager and event dispatcher with URLs and a key
 * read from the environment at construction. Events reach the dispatcher wrapped in
 * SessionAppEvent, and refreshAuth asks the provider for credentials.
 */
package app.injection2

import app.repository2.Auth0Manager
import app.environment.EnvironmentProvider
import app.events.EventDispatcher
import app.events.SessionEvent
import app.events.SessionAppEvent
import app.filter.NavigationManager

class AuthSession(
    val authProvider: Auth0Manager,
    val navigationManager: NavigationManager,
    val eventBus: EventDispatcher,
    environmentProvider: EnvironmentProvider
) {
    val primaryUrl: String = environmentProvider.environment.primaryUrl
    val secondaryUrl: String = environmentProvider.environment.secondaryUrl
    val webUrl: String = environmentProvider.environment.webUrl
    val envKey: String = environmentProvider.environment.muxEnvKey
    /**
     * Both have no initializer, so the init block must assign each exactly once; it runs after the
     * four values above, because property initializers and init blocks run in source order.
     */
    val termsUrl: String
    val supportUrl: String

    init {
        environmentProvider.environment
        termsUrl = environmentProvider.environment.termsUrl
        supportUrl = environmentProvider.environment.supportUrl
        environmentProvider.environment
        environmentProvider.environment
    }

    fun postEvent(event: SessionEvent) {
        eventBus.dispatch(SessionAppEvent(event))
    }

    // Yields the fetched credentials, or null when fetching failed.
    suspend fun refreshAuth(): Any? {
        val fetchCredentialsDefault = authProvider.fetchCredentials()
        return fetchCredentialsDefault.getOrNull()
    }
}
