/*
 * Holds the screen's load state and the navigation arguments, which are read once from
 * SavedStateHandle when the model is built. WebPageClient writes uiState and WebViewScreen reads
 * it.
 */
package app.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.filter.NavigationManager
import app.workout2.IdleState
import app.workout2.UiState

import kotlinx.coroutines.flow.MutableStateFlow

import java.net.URLDecoder

class WebViewModel(
    val navigationManager: NavigationManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val uiState = MutableStateFlow<UiState>(
        IdleState.INSTANCE
    )
    /**
     * Every argument goes through !!, so a missing title, link or flag throws while the model is
     * being constructed.
     */
    val title: String = savedStateHandle.get<String>(
        WebViewDestination.titleArg
    )!!
    val link: String = URLDecoder.decode(
        savedStateHandle.get<String>(WebViewDestination.linkArg)!!,
        Charsets.UTF_8.name()
    )
    val javaScriptEnabled: Boolean = savedStateHandle.get<Boolean>(
        WebViewDestination.javaScriptEnabledArg
    )!!
    val retry: Boolean = savedStateHandle.get<Boolean>(
        WebViewDestination.retryArg
    )!!
    val ignoreErrors: Boolean = savedStateHandle.get<Boolean>(
        WebViewDestination.ignoreErrorsArg
    )!!
}
