package app.banner

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/** The live workout's banner (the untracked-strike warning): its id, icon, text and whether it shows. */
class BannerState {
    var id: String? = null
    val icon = MutableStateFlow<Any?>(null)
    val text = MutableStateFlow("")
    val visible = MutableStateFlow(false)

    /** Hides the banner after it showed for [millis]. */
    suspend fun hideAfterDelay(millis: Long = 3000L) {
        delay(millis)
        visible.value = false
    }
}
