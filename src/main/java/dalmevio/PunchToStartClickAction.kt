/*
 * Maps a numeric case index to one click response for the punch-to-start screen, packaged as a
 * no-argument function object. On each invoke it reads the view model's current step and help flag
 * and then does one of three things: it flips busyFlow, sends a remote request through
 * sendRequest, or navigates. Cases 0 and 4 set busy to true, cases 5 and 6 clear it, and cases 1
 * to 3 depend on the step. Any other index sends EXIT and then pops the back stack.
 */
package dalmevio

import app.sessiondetail.popBackStack
import app.webview.WebViewRoute
import com.cynenix.android.R
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteRequest
import com.cynenix.remote.common.message.punchtostart.PunchToStartRequestType

internal class PunchToStartClickAction(private val caseIndex: Int, private val viewModel: PunchToStartViewModel) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                viewModel.busyFlow.value = true
            }
            1 -> {
                // Only PICK_UP_TRACKERS and THROW_ONE_TWO map to the DEV_ request types here; a
                // click on any other step sends nothing.
                val firstStage = viewModel.step
                if (firstStage == PunchToStartHint.PICK_UP_TRACKERS) {
                    viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartRequestType.DEV_PICK_UP_TRACKERS))
                } else if (firstStage == PunchToStartHint.THROW_ONE_TWO) {
                    viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartRequestType.DEV_THROW_ONE_TWO))
                }
            }
            2 -> {
                // While help is visible, the click opens the help page instead of advancing, and
                // the return below skips every step-based request.
                if (viewModel.helpVisibleFlow.value) { // Open help link
                    viewModel.navigationManager.navigate(
                        WebViewRoute.buildWebViewUrl(
                            viewModel.app.getString(R.string.label_settings_help_center),
                            "https://support.example/etmjn/",
                            8,
                            false
                        )
                    )
                    return
                }
                
                // Take action basing on current hint step
                when (viewModel.step) {
                    // PUT_ON_WRAPS and HOW_TO_PUNCH both send NEXT, while THROW_ONE_TWO asks for
                    // the second tutorial rewatch instead.
                    PunchToStartHint.PUT_ON_WRAPS -> {
                        viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartRequestType.NEXT))
                    }
                    PunchToStartHint.HOW_TO_PUNCH -> {
                        viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartRequestType.NEXT))
                    }
                    PunchToStartHint.THROW_ONE_TWO -> {
                        viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartRequestType.REWATCH_TUTORIAL_2))
                    }
                    else -> { // Ignore
                    }
                }
            }
            3 -> {
                // HOW_TO_PUNCH and THROW_ONE_TWO share the REWATCH_TUTORIAL request; every other
                // step leaves this click without effect.
                when(viewModel.step){
                    PunchToStartHint.HOW_TO_PUNCH,
                    PunchToStartHint.THROW_ONE_TWO -> {
                        viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartRequestType.REWATCH_TUTORIAL))
                    }
                    else -> {
                        // Ignore
                    }
                }
            }
            4 -> {
                viewModel.busyFlow.value = true
            }
            5 -> {
                viewModel.busyFlow.value = false
            }
            6 -> {
                viewModel.busyFlow.value = false
            }
            else -> {
                // sendRequest only launches the send in a coroutine, so the pop below does not
                // wait for it to complete.
                viewModel.sendRequest(PunchToStartRemoteRequest(PunchToStartRequestType.EXIT))
                viewModel.navigationManager.popBackStack(null)
            }
        }
    }
}
