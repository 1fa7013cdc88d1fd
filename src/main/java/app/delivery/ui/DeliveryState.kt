/*
 * Loads the delivery update's items from a raw JSON resource with Moshi and publishes them beside
 * a load state that the screen observes. Loading runs from init and again on each reload, on the
 * caller's thread, and every run ends in LoadDone or a NamedOpponent that carries the failure's
 * message.
 */
package app.delivery.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.filter.NavigationManager
import app.logging.BreadcrumbLogger
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.workout2.UiState
import app.workout2.UiStateLoading
import com.cynenix.android.R
import com.cynenix.onboarding.model.DeliveryUpdateItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The delivery update's state (/deliveryUpdate), under the name the first commit's screen (DeliveryScreensKt.kt's
 * DeliveryUpdateScreen, out) gives it; it stood nowhere and has no case in ServiceProvider. Its items are
 * [DeliveryUpdateItem]s, which the onboarding's model package reads from JSON as the tutorials' steps are read
 * (OnboardingTutorialRepository): here raw/delivery_updates.json. A file that does not parse is a failed load, which
 * reload reads again; close goes back.
 */
class DeliveryState(application: Application, private val navigationManager: NavigationManager) : AndroidViewModel(application) {
    private val logger = BreadcrumbLogger("DeliveryUpdateViewModel")
    val items = MutableStateFlow<List<DeliveryUpdateItem>>(emptyList())
    val uiState = MutableStateFlow<UiState>(UiStateLoading.INSTANCE)

    init {
        reload()
    }

    fun reload() {
        // The state goes back to loading first, so a retry from the failed state passes through
        // loading again.
        uiState.value = UiStateLoading.INSTANCE
        try {
            val text = getApplication<Application>().resources.openRawResource(R.raw.delivery_updates).bufferedReader().use { it.readText() }
            val type = Types.newParameterizedType(List::class.java, DeliveryUpdateItem::class.java)
            // A JSON null parses to no list, and orEmpty turns that into an empty list instead of
            // a failure.
            items.value = Moshi.Builder().build().adapter<List<DeliveryUpdateItem>>(type).fromJson(text).orEmpty()
            // This is set only after the items are assigned, so a LoadDone reader always finds the
            // new items.
            uiState.value = LoadDone.INSTANCE
        } catch (t: Throwable) {
            logger.reportException(t)
            // The message may be null when the throwable carries none.
            uiState.value = NamedOpponent(t.message)
        }
    }

    /**
     * Goes back through the navigation manager with a null result.
     */
    fun close() = navigationManager.goBack(null)
}
