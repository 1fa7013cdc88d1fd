package app.navigation2

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import app.logging.BreadcrumbLogger
import com.cynenix.base.navigation.params.WhatsNewParams
import es.e0_2
import es.f_2
import es.h0_2
import es.p_2
import theme.BackgroundStyle
import theme.TransparentBackground
import util.LaunchMode
import java.net.URLEncoder

object WhatsNewDestination : ResultItem {
    override val id: Int? = 130
    override val name = "whatsNew"
    override val backStackCount: String = "1"
    /**
     * The whole params object is one path segment, which is why "/" in the JSON must stay encoded.
     */
    override val routeMap: String = "/whatsNew/{params}"
    override val background: TransparentBackground = BackgroundStyle.TRANSPARENT
    override val showTopBar = false
    override val showBottomBar = true
    // JSON adapter that turns the params into the route argument
    private val paramsSerializer = p_2(h0_2(e0_2().apply {
        c(f_2(6))
    }).a(WhatsNewParams::class.java))
    private val logger = BreadcrumbLogger("WhatsNewDestination")

    override val keepScreenOn: Boolean = false
    override val theme: ThemeMode = ThemeMode.LIGHT
    override val launchMode: LaunchMode = LaunchMode.DEFAULT
    override val persistHideBullet: Boolean = false
    override val forceShowClearFilter: Boolean = false

    override fun describeArguments(argument: Bundle?): String? = null

    override fun buildRoutePathWithParams(argument: Bundle?): String? = null

    fun buildPath(params: WhatsNewParams) : String? {
        // Serialization runs outside the try, so a failure here is not caught or logged by this
        // method.
        val jsonString = paramsSerializer.d(params)
        return try {
            val encodedJsonString =
                URLEncoder.encode(jsonString, Charsets.UTF_8.name()).replace("%", "%25")
            "/whatsNew/${encodedJsonString}"
        } catch (exception: Exception) {
            logger.reportException(exception)
            null
        }
    }
}
