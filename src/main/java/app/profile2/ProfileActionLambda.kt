/*
 * Runs one of four ProfileViewModel actions on the given ProfileAction inside a coroutine, chosen
 * by kind.
 */
package app.profile2

import app.actions.ProfileAction
import kotlinx.coroutines.CoroutineScope

class ProfileActionLambda(
    private val viewModel: ProfileViewModel,
    private val action: ProfileAction,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // kind 0 performs, 1 confirms and 2 cancels; any other value, such as 3 or -1, retries.
        return when (kind) {
            0 -> viewModel.performAction(action)
            1 -> viewModel.confirmAction(action)
            2 -> viewModel.cancelAction(action)
            else -> viewModel.retryAction(action)
        }
    }
}
