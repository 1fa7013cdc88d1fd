/*
 * Supplies a prompt's content and actions from navigation arguments. Each of the four content
 * properties reads the "params" string from SavedStateHandle, URL-decodes it as UTF-8,
 * deserializes it with WhatsNewDestination's serializer and keeps one field. Construction throws
 * IllegalStateException if the argument is absent or decodes to null. Confirm returns to the main
 * screen, while cancel follows the optional deep link.
 */
package app.ui.prompt

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.filter.NavigationManager
import app.navigation2.WhatsNewDestination
import app.promo.Section

import com.cynenix.android.app.DeepLinkResolver
import com.cynenix.base.navigation.params.WhatsNewParams

import java.net.URLDecoder

import util.IntentUtil

class WhatsNewViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val navigationManager: NavigationManager,
    private val deepLinkResolver: DeepLinkResolver,
) : ViewModel(), PromptHandler {

    /**
     * These blocks run at construction in declaration order, so a failure in any of them aborts
     * creating the view model.
     */
    private val options: List<Section> = run {
        val serializer = WhatsNewDestination.paramsSerializer
        val rawParams = savedStateHandle.get<String>("params")
        checkNotNull(rawParams)
        // Turns %XX escapes and '+' back into characters before the serializer sees the text.
        val decodedParams = URLDecoder.decode(rawParams, Charsets.UTF_8.name())
        // A null result passes this nullable cast and is rejected by checkNotNull below. A value
        // of another type throws ClassCastException here instead.
        val params = serializer.decode(decodedParams) as WhatsNewParams?
        checkNotNull(params)
        params.sections
    }

    private val title: String = run {
        val serializer = WhatsNewDestination.paramsSerializer
        val rawParams = savedStateHandle.get<String>("params")
        checkNotNull(rawParams)
        val decodedParams = URLDecoder.decode(rawParams, Charsets.UTF_8.name())
        val params = serializer.decode(decodedParams) as WhatsNewParams?
        checkNotNull(params)
        params.buttonText
    }

    private val message: String = run {
        val serializer = WhatsNewDestination.paramsSerializer
        val rawParams = savedStateHandle.get<String>("params")
        checkNotNull(rawParams)
        val decodedParams = URLDecoder.decode(rawParams, Charsets.UTF_8.name())
        val params = serializer.decode(decodedParams) as WhatsNewParams?
        checkNotNull(params)
        params.tagText
    }

    private val deepLink: String? = run {
        val serializer = WhatsNewDestination.paramsSerializer
        val rawParams = savedStateHandle.get<String>("params")
        checkNotNull(rawParams)
        val decodedParams = URLDecoder.decode(rawParams, Charsets.UTF_8.name())
        val params = serializer.decode(decodedParams) as WhatsNewParams?
        checkNotNull(params)
        params.deepLink
    }

    /**
     * Cancel returns to the main screen when no deep link was passed; otherwise supported links navigate in-app
     * and others open externally.
     */
    override fun onCancel() {
        if (deepLink == null) {
            navigationManager.runOnMain()
            return
        }
        // After the early return the link is non-null, so this block always runs.
        deepLink?.let { link ->
            if (deepLinkResolver.isDeepLinkSupported(link)) {
                // A supported link whose route cannot be resolved returns to the main screen.
                val route = deepLinkResolver.resolveRoute(link)
                if (route != null) {
                    navigationManager.navigate(route)
                } else {
                    navigationManager.runOnMain()
                }
            } else {
                // Unsupported links are handed to IntentUtil to open outside the app, and the
                // prompt still returns to the main screen.
                IntentUtil.openUrl(application, link)
                navigationManager.runOnMain()
            }
        }
    }

    /**
     * These getters serve the values parsed at construction; nothing is re-read from
     * SavedStateHandle afterward.
     */
    override fun getOptions(): List<Section> = options

    override fun getTitle(): String = title

    override fun getMessage(): String = message

    /**
     * Confirm ignores any deep link and only returns to the main screen.
     */
    override fun onConfirm() {
        navigationManager.runOnMain()
    }
}
