/*
 * Derives a paywall state in accessFlow from the profile's subscription and from a console
 * subscription looked up by email. One coroutine recomputes it on each subscriptionFlow change,
 * and another passes each non-null email from connectConsole to updateEmail. updateEmail queries
 * the subscription service only for a new email or when forced, and stores the result in
 * userInfoFlow.
 */
package app.injection2

import com.cynenix.remote.common.message.request.RefreshUserInfoRemoteRequest
import app.flags.FeatureFlags
import app.paywall.PaywallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import paywall.createPaywallStatus
import paywall.createPaywallStatusFromSubscription
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.subscription.ConsoleSubscription
import app.subscription.ConsoleSubscriptionService
import app.sync.ConsoleStatusChecker

class ProfileStateHolder(
    val authService: ConsoleSubscriptionService,
    val profileRemote: RemoteClient,
    val userRepository: UserProfileRepository,
    val featureManager: FeatureFlags,
    statusChecker: ConsoleStatusChecker,
    scope: CoroutineScope,
) {
    /**
     * Seeded from the cached profile; it is null when no profile is loaded.
     */
    val subscriptionFlow = MutableStateFlow(userRepository.profileState.value?.subscription)

    val userInfoFlow = MutableStateFlow<ConsoleSubscription?>(null)
    val accessFlow = MutableStateFlow<PaywallState?>(
        if (statusChecker.wasConsoleConnected())
            createPaywallStatus(
                featureManager = featureManager,
                userInfo = null
            )
        else createPaywallStatusFromSubscription(
            featureManager = featureManager,
            subscription = userRepository.profileState.value?.subscription
        )
    )

    var lastEmail: String? = null

    init {
        scope.launch {
            // A StateFlow hands its current value to a new collector, so once this runs it
            // replaces the initial accessFlow value.
            subscriptionFlow.collectLatest {
                accessFlow.emit(
                    createPaywallStatusFromSubscription(
                        subscription = it, featureManager = featureManager
                    )
                )
            }
        }

        scope.launch {
            statusChecker.connectConsole.collectLatest { email ->
                email?.let {
                    updateEmail(email, false)
                }

            }
        }
    }

    suspend fun updateEmail(newEmail: String?, forceCheck: Boolean) {
        val currentUserInfo = userInfoFlow.value
        // Built from the lookup result held before this call, so it is updated even when the email
        // is empty.
        accessFlow.value = createPaywallStatus(
            userInfo = currentUserInfo, featureManager = featureManager
        )

        if (newEmail.isNullOrEmpty()) return

        // lastEmail is set even when the lookup fails, so the same email is not queried again
        // unless forceCheck is true.
        if (newEmail != lastEmail || forceCheck) {
            val freshUserInfo = authService.getSubscription(newEmail).getOrNull()

            if (freshUserInfo != null) {
                // Only replacing an existing, different value sends a refresh; the first
                // successful lookup sends none.
                if (userInfoFlow.value != null && freshUserInfo != userInfoFlow.value) {
                    val refreshInfoRequest = RefreshUserInfoRemoteRequest()
                    profileRemote.sendMessage(refreshInfoRequest)
                }

                userInfoFlow.value = freshUserInfo

            }

            lastEmail = newEmail
        }
    }

    suspend fun refreshSubscription() {
        // A failed refresh sets the subscription to null.
        subscriptionFlow.value = userRepository.refreshProfile().getOrNull()?.subscription
    }
}
