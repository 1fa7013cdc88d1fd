/*
 * Draws the web page screen from a WebViewModel: a header with a back button and the title, above
 * an embedded WebView that loads the decoded link. Both composables collect uiState and redraw
 * when it changes. During IdleState a spinner covers the page. NamedOpponent removes the WebView
 * and shows an info dialog, and dismissing it navigates back. WebPageClient moves uiState out of
 * IdleState when the page commits or fails.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.dialog.Dialogs
import app.workout2.IdleState
import app.workout2.NamedOpponent

import theme.appFontFamily

@Composable
fun WebViewScreen(
    state: WebViewModel,
) {
    val uiState by state.uiState.collectAsState()
    WebViewContent(state)
    // The content is drawn first, so the dialog appears over the header once an error state
    // arrives; its message is the state's name, which WebPageClient sets to null.
    if (uiState is NamedOpponent) {
        Dialogs.showInfoDialog(
            message = (uiState as NamedOpponent).name,
            onDismiss = {
                state.navigationManager.navigateBack()
            }
        )
    }
}

@Composable
fun WebViewContent(
    state: WebViewModel,
) {
    val uiState by state.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Header with the back button and the page title.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            IconButton(
                onClick = {
                    state.navigationManager.navigateBack()
                },
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Text(
                text = state.title,
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily(),
                    lineHeight = 24.sp,
                )
            )
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Leaving this branch removes the WebView from composition, so after an error state
            // only the header and the dialog remain.
            if (uiState !is NamedOpponent) {
                AndroidView(
                    factory = {
                        WebView(it).apply {
                            // The factory runs once, when the view is created, so the client, the
                            // settings and loadUrl are not applied again on recomposition.
                            webViewClient = WebPageClient(state)
                            webChromeClient = WebChromeClient()
                            settings.run {
                                domStorageEnabled = true
                                // DOM storage is always on; JavaScript follows the navigation
                                // flag.
                                javaScriptEnabled = state.javaScriptEnabled
                            }
                        }.also {
                            it.loadUrl(state.link)
                        }
                    }
                )
            }
            // The spinner is drawn after the WebView in the same Box, so it covers the page until
            // LoadDone or an error replaces IdleState.
            if (uiState is IdleState) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}
