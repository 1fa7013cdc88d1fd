/*
 * Starts one of two collections for ProfileViewModel. Kind 0 calls refresh on each session event.
 * Any other kind sends each non-null user to the header state through ProfileFlowCollector.
 */
package app.profile2

import app.events.flow.sessionEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class ProfileLoadLambda(
    private val viewModel: ProfileViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                sessionEvents(viewModel.appEvents).collect(ProfileFlowCollector(viewModel, 0))
            }

            else -> {
                // The user flow never completes, so this collection keeps running.
                viewModel.userRepository.user.filterNotNull().collect(ProfileFlowCollector(viewModel, 1))
            }
        }
    }
}
