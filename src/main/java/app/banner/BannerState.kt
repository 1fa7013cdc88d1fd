/*
 * Keeps a banner's icon, text and visibility as observable flows, plus a plain id, and can hide it
 * after a pause.
 */
package app.banner

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/** The live workout's banner (the untracked-strike warning): its id, icon, text and whether it shows. */
class BannerState {
    var id: String? = null
    val icon = MutableStateFlow<Any?>(null)
    val text = MutableStateFlow("")
    val visible = MutableStateFlow(false)

    /** The banner's message (its id) and whether it shows, as the combo's resets read them. */
    val message: String? get() = id
    /**
     * Returns the same flow as visible, so a write through either changes both.
     */
    val isVisible: MutableStateFlow<Boolean> get() = visible

    /** Hides the banner after it showed for [millis]. */
    suspend fun hideAfterDelay(millis: Long = 3000L) {
        // Cancelling the calling coroutine during this wait throws here, so the banner stays
        // visible.
        delay(millis)
        visible.value = false
    }
}
