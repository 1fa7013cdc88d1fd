/*
 * Passes WebView page events into the shared WebViewModel. When a page commits, uiState becomes
 * LoadDone. A load error sets NamedOpponent(null) unless ignoreErrors is on. When retry is on, a
 * page that finishes without a title is reloaded.
 */
package app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.workout2.LoadDone
import app.workout2.NamedOpponent

class WebPageClient(private val state: WebViewModel) : WebViewClient() {
    /**
     * Holds the URL already reloaded for an empty title, and goes back to null after a titled page
     * finishes.
     */
    private var retriedUrl: String? = null
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        state.uiState.value = LoadDone.INSTANCE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Reload pages that finished loading without a title.
        if (state.retry) {
            // Reloads a URL once while its title stays empty, since each reload finishes here again.
            if (view.title.isNullOrEmpty()) {
                // Example: page A finishes untitled, so retriedUrl becomes A and A reloads; if it
                // finishes untitled again it equals retriedUrl, so there is no further reload.
                if (url != retriedUrl) {
                    retriedUrl = url
                    view.reload()
                }
            } else {
                retriedUrl = null
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        if (!state.ignoreErrors) {
            state.uiState.value = NamedOpponent(null)
        }
    }
}
