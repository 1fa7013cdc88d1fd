/*
 * Wraps a view model's viewModelScope as a ScopeHolder by delegating every CoroutineScope member
 * to it. Work launched there ends when the view model is cleared.
 */
package androidx.lifecycle

import viewmodel.ScopeHolder

/** Lifecycle's ViewModel extensions under the shrinker's name: `g` is viewModelScope. */
object r0_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): ScopeHolder = object : ScopeHolder, kotlinx.coroutines.CoroutineScope by viewModel.viewModelScope {}
}
