/*
 * Drives WebViewModel's uiState by calling WebPageClient callbacks directly, without loading any
 * page. The view model is built from a SavedStateHandle that holds the route's arguments, with the
 * link percent-encoded. A fresh WebPageClient over the same view model is used each time, so the
 * state being checked lives in the view model rather than in the client.
 */
package app.webview

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import app.filter.NavigationManager
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web viewer's page states: loading until the page shows, and a failed load, even of a part, shows the error unless errors are ignored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageClientTest {
    /**
     * The link is handed over percent-encoded; the test below expects the view model to expose it
     * decoded.
     */
    private fun page(ignoreErrors: Boolean, retry: Boolean = false) = WebViewModel(NavigationManager(), SavedStateHandle(mapOf(
        "title" to "Help", "link" to "https%3A%2F%2Fhelp.example%2Fa%3Fb%3D1", "javaScriptEnabled" to true, "retry" to retry,
        "ignoreErrors" to ignoreErrors,
    )))

    /** A failed load of a part of the page (an image, a script). */
    private val part = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://help.example/a.png")
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theLinkIsDecodedAndThePageLoadsUntilItShowsOrFails() {
        val page = page(ignoreErrors = false)
        assertEquals("https://help.example/a?b=1", page.link)
        assertEquals(IdleState.INSTANCE, page.uiState.value)
        // onPageCommitVisible takes the state from IdleState to LoadDone, and here it is called
        // with a null view and URL.
        WebPageClient(page).onPageCommitVisible(null, null)
        assertEquals(LoadDone.INSTANCE, page.uiState.value)
        // Even after LoadDone, a failed load of a page part, not the main frame, moves the state
        // to NamedOpponent.
        WebPageClient(page).onReceivedError(null, part, null)
        assertTrue(page.uiState.value is NamedOpponent)

        val ignoring = page(ignoreErrors = true)
        WebPageClient(ignoring).onReceivedError(null, part, null)
        // With ignoreErrors set, the same failure leaves the state at IdleState.
        assertEquals(IdleState.INSTANCE, ignoring.uiState.value)
    }

    @Test
    fun aPageThatKeepsFinishingWithoutATitleIsReloadedOnce() {
        val client = WebPageClient(page(ignoreErrors = false, retry = true))
        val view = WebView(RuntimeEnvironment.getApplication())
        // Three finishes of the same URL on a view with no title yield a single reload, not one
        // per finish.
        repeat(3) { client.onPageFinished(view, "https://help.example/a?b=1") }
        assertEquals(1, shadowOf(view).reloadInvocations)
    }
}
