/*
 * Turns each value from a home-screen flow into view-model updates, and the constructor's index
 * picks the handler; HomeConnectionLambda pairs each flow with its index. Index 3 takes the
 * debounced console triple and may route to the console chooser and stop. Otherwise it either
 * starts the connecting progress or clears pending navigation, then sets the marketing flag. Index
 * 4 raises the update prompt and latches isLoadingWorkouts so that it does not fire again while
 * the flag stays true.
 */
package app.console4

import app.console6.OtaUpdateType
import analytics.NativeNavigationAnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to the values of the home screen's observed flows; [index] selects the reaction.
 */
internal class ConsoleStateCollector(
    private val viewModel: HomeViewModel,
    private val index: Int
)  : FlowCollector<Any?> { override suspend fun emit(value: Any?) {
                when (index) {
                    0 -> {
						viewModel.updateBluetoothPrompt()
                    }
                    1 ->  {
						// Casting the wifi value fails on anything other than a String or null.
						value as String?
						if (value != null) {
							// Any non-null wifi value sets refreshing, which stops the index 3
							// branch from starting the connecting progress.
							viewModel.isRefreshing = true
						}

                    }
                    2 -> {
						viewModel.setLoading(false)
                    }
                    3 -> {
						// The order is authenticated, device ready, multiple consoles, as built by
						// the combine in HomeConnectionLambda; device ready may be null.
						val (hasConsole, isReady, shouldPrompt) = value as Triple<Boolean, Boolean?, Boolean>
						val nav = viewModel.navigationManager

						// Without a default console, ask the user to pick one first
						if (shouldPrompt) {
							val defaultSerial = viewModel.companionStorage.preferences().getString("KEY_DEFAULT_CONSOLE_SERIAL_NUMBER", null)
							// With no saved serial, the rest of the branch is skipped, so the
							// loading and marketing flags keep their old values.
							if (defaultSerial.isNullOrEmpty()) {
								val currentRoute = nav.currentRoute()
								// The route check uses the template form so that the sheet is not
								// pushed again while it is already showing.
								if (currentRoute != "/multipleConsolesBottomSheet?source={source}") {
									nav.navigate("/multipleConsolesBottomSheet?source=" + "home")
								}
								return
							}
						}
						// For example, (true, false, _) while not refreshing shows progress and
						// tracks the event, but (true, null, _) goes to the else branch because
						// null is not false.
						if (hasConsole && isReady == false && !viewModel.isRefreshing) {
							viewModel.isLoadingProgress.value = true
							viewModel.analytics.track(
								NativeNavigationAnalyticsEvent("consoleConnect", null, null, 1000, 60)
							)
						} else {
							nav.clearPending()
						}
						// This is true only when device readiness is exactly true.
						val isConnected = hasConsole && isReady == true
						viewModel.isLoadingMarketing.value = isConnected
                    }
                    4 -> {
						val updateState = value as app.console6.ConsoleOtaState?
						if (viewModel.isLoadingWorkouts || updateState == null || !updateState.isAvailable || updateState.operation != OtaUpdateType.VERSION_CHECK) return
						viewModel.isLoadingWorkouts = true
						viewModel.showUpdatePrompt.value = true
                    }
                    5 -> {
						viewModel.setLoading(false)
                    }
                    6 -> {
						viewModel.setLoading(false)
                    }
                    else -> {
						viewModel.setLoading(false)
                    }
                }
            }
}
