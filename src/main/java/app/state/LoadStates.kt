/*
 * Gives the loading and failed UiState values shorter names. LoadingState always returns the
 * shared singleton, while each errorStateOf call builds a new LoadFailed whose error may be null.
 */
package app.state

import app.workout2.UiState
import app.workout2.UiStateLoading

/** The load states under the names the birthday step's save (app.onboarding3.OnboardingCoroutine) sets: loading, and a failed save with its error. */
val LoadingState: UiState get() = UiStateLoading.INSTANCE

class LoadFailed(val error: Throwable?) : UiState()

fun errorStateOf(error: Throwable?): UiState = LoadFailed(error)
