/*
 * Runs the program detail view model's suspending work: collecting events, and opting the owner's
 * program in or out through its program service. A failed opt-in or opt-out sets the owner's
 * busyState to true. A successful opt-out navigates back. A successful opt-in calls popUntil(null)
 * twice and then navigates to the default details path for the same program id.
 */
package app.compose5

import app.navigation2.ProgramDetailsDestination
import kotlinx.coroutines.coroutineScope

class ProgramDetailLoader(
    private val owner: ProgramDetailViewModel,
) {
    suspend fun collectEvents() {
        // Suspends until the event flow completes, each session event reloading the program (ConsoleViewModel).
        coroutineScope { ConsoleViewModel(owner, null, 0).invoke(this) }
    }

    suspend fun optOutProgram() {
        when {
            owner.programService.optOut(owner.programId).isFailure -> owner.busyState.value = true
            else -> owner.navigateBack()
        }
    }

    suspend fun optInProgram() {
        when {
            owner.programService.optIn(owner.programId).isFailure -> owner.busyState.value = true
            else -> {
                val nav = owner.navigationManager
                nav.popUntil(null)
                nav.popUntil(null)
                val dest = ProgramDetailsDestination.buildDefaultPath(owner.programId)
                owner.navigationManager.navigate(dest)
            }
        }
    }
}
