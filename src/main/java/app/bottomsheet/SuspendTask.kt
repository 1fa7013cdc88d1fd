/*
 * Each instance carries an owner, an argument and an integer kind. invoke switches on the kind and
 * casts the owner to what that branch needs: a LoginViewModel, an EmailViewModel, or a
 * MutableStateFlow of TrackerConnectionState. A wrong owner fails with ClassCastException. The two
 * auth branches set LoadDone before they navigate, and any unlisted kind throws
 * IllegalArgumentException.
 */
package app.bottomsheet

import app.auth.LoginViewModel
import app.email.EmailViewModel
import app.session.CollectionUtils
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.tracking.state.ConnectionState
import app.tracking.state.TrackerConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sign-in screens' suspend blocks, which the shrinker merged into one class (the kind picks the block; only
 * those whose callers are in the build): [LOGIN_EMAIL], the e-mail login's account check, 7, the tracker alert's
 * settle once both trackers are back, and 15, the password reset request. Each shows the work in the screen's state (IdleState while it runs, NamedOpponent with the
 * message when it fails) and goes on when it succeeds.
 */
class SuspendTask(private val owner: Any?, private val argument: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The e-mail check's shortcut: the view model as owner, no argument, kind LOGIN_EMAIL.
     */
    constructor(viewModel: LoginViewModel) : this(viewModel, null, LOGIN_EMAIL)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            LOGIN_EMAIL -> {
                // An address with an account goes on to log in with its password, any other to sign up.
                val viewModel = owner as LoginViewModel
                viewModel.contentState.value = IdleState.INSTANCE
                viewModel.authService.checkEmailExists(viewModel.emailState.value)
                    .onSuccess {
                        CollectionUtils.rememberEmail = it
                        viewModel.contentState.value = LoadDone.INSTANCE
                        // Every success, whatever its value, goes to the password login route; a
                        // failure leaves the screen on the error state.
                        viewModel.navigationManager.navigate("/passwordLogin")
                    }
                    .onFailure { viewModel.contentState.value = NamedOpponent(it.message) }
            }
            15 -> {
                // The tenant mails the reset link; the screen then goes back to the login.
                val viewModel = owner as EmailViewModel
                viewModel.statusState.value = IdleState.INSTANCE
                viewModel.authProvider.resetPassword(viewModel.emailState.value)
                    .onSuccess {
                        viewModel.statusState.value = LoadDone.INSTANCE
                        viewModel.navigationManager.navigateBack()
                    }
                    .onFailure { viewModel.statusState.value = NamedOpponent(it.message) }
            }
            7 -> {
                // Both trackers are back (app/tracking/flow/TrackerStateCollector.kt): the alert's "Connected" text
                // shows a moment, then the alert hides and both trackers count as plainly connected again.
                @Suppress("UNCHECKED_CAST")
                val state = owner as MutableStateFlow<TrackerConnectionState>
                // Waits 3000 ms first; if the coroutine is cancelled during the wait, the state is
                // never touched.
                delay(TRACKERS_BACK_SHOWN_MS)
                // Replaces the whole value rather than changing it: only the label is kept, both
                // trackers become CONNECTED, and both flags become false.
                state.value = TrackerConnectionState(false, state.value.label, ConnectionState.CONNECTED, ConnectionState.CONNECTED, false)
            }
            else -> throw IllegalArgumentException("no suspend block of kind $kind")
        }
    }

    companion object {
        const val LOGIN_EMAIL = 0
        const val TRACKERS_BACK_SHOWN_MS = 3000L
    }
}
