/*
 * Declares the what's-new screen as a navigation destination whose whole payload travels inside
 * the route. buildPath serializes WhatsNewParams to JSON with the Moshi-backed encoder,
 * URL-encodes it and places it in the {params} segment. The screen is transparent, shows the
 * bottom bar and has no title or subtitle.
 */
package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import app.logging.BreadcrumbLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.ParamsEncoder
import com.cynenix.base.navigation.params.WhatsNewParams
import theme.BackgroundStyle
import theme.TransparentBackground
import util.LaunchMode
import java.net.URLEncoder

object WhatsNewDestination : ResultItem {
    override fun getId(): Int? = 130
    override fun getName() = "whatsNew"
    override fun getVersion(): String = "1"
    override fun getRoute(): String = "/whatsNew/{params}"
    override fun getBackgroundStyle(): TransparentBackground = BackgroundStyle.TRANSPARENT
    override fun hasTopBar() = false
    override fun hasBottomBar() = true
    // JSON adapter that turns the params into the route argument
    val paramsSerializer = ParamsEncoder(Moshi.Builder().apply {
        add(KotlinJsonAdapterFactory())
    }.build().adapter(WhatsNewParams::class.java))
    private val logger = BreadcrumbLogger("WhatsNewDestination")

    override fun keepScreenOn(): Boolean = false
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    override fun isModal(): Boolean = false
    override fun isFullScreen(): Boolean = false

    override fun getTitle(argument: Bundle?): String? = null

    override fun getSubtitle(argument: Bundle?): String? = null

    fun buildPath(params: WhatsNewParams) : String? {
        // This call sits outside the try, so a failure while serializing propagates to the caller
        // instead of producing null.
        val jsonString = paramsSerializer.encode(params)
        return try {
            // Form-encoding turns "{" into "%7B", and doubling each "%" gives "%257B", so one
            // decode of the path returns the once-encoded text.
            val encodedJsonString =
                URLEncoder.encode(jsonString, Charsets.UTF_8.name()).replace("%", "%25")
            "/whatsNew/${encodedJsonString}"
        } catch (exception: Exception) {
            // An encoding failure is reported and yields null, so callers must handle a missing
            // path.
            logger.reportException(exception)
            null
        }
    }
}
