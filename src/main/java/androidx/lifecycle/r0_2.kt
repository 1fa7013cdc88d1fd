package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** Lifecycle's ViewModel extensions under the shrinker's name: `g` is viewModelScope. */
object r0_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
