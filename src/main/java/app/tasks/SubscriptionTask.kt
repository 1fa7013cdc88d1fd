/*
 * A launchable suspend task that refreshes the subscription state through ProfileStateHolder; it
 * does not keep the view model, continuation or kind passed in.
 */
package app.tasks

import app.console4.HomeViewModel
import app.injection2.ProfileStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written new: launched by `HomeViewModel` (kind 6; no file gives its body): the console subscription's state is fetched
 * again, so the home's `userStatus` (the holder's `accessFlow`) is current.
 */
class SubscriptionTask(
    @Suppress("UNUSED_PARAMETER") viewModel: HomeViewModel,
    private val subscriptionRepository: ProfileStateHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The task ends when the refresh returns; the scope argument is not used.
        subscriptionRepository.refreshSubscription()
    }
}
