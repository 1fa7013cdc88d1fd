package app.wificonnection

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import com.cynenix.android.screen.lanvelin.connection.wifi.WifiConnectionDestination.Params
import es.e0_2
import es.f_2
import es.h0_2
import es.p_2
import java.net.URLEncoder
import theme.BackgroundStyle
import util.LaunchMode

internal object WifiConnectionRoute : ResultItem {

    /**
     * Fixed light background returned by backgroundStyle().
     */
    private val theme = BackgroundStyle.LIGHT

    override val id: Int get() = 1001

    override val name: String get() = "wifiSetup"

    override fun version(): String = "1"

    override fun routePattern(): String = "/wifiConnection/{params}"

    override fun screenStatus(bundle: Bundle?) = "connecting"

    override fun screenDetail(bundle: Bundle?): String? = null

    override fun launchMode(): LaunchMode = LaunchMode.DEFAULT

    override fun backgroundStyle(): BackgroundStyle = theme

    override fun showsBottomBar(): Boolean = false

    override fun showsTopBar(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun themeMode(): ThemeMode = ThemeMode.LIGHT

    override fun isSecure(): Boolean = false

    override fun isDialog(): Boolean = false

    // Serializes the route parameters to and from JSON.
    val client = p_2(
        h0_2(
            e0_2().apply {
                c(f_2(6))
            }
        ).a(Params::class.java)
    )

    fun buildUrl(
        wifiName: String,
        password: String?
    ): String {
        // The JSON has every "%" turned into "%25" before URL encoding, so after URLEncoder it
        // appears as "%2525". The view model undoes only one URL-decoding layer before parsing the
        // JSON.
        val encodedParams = URLEncoder.encode(
            client.d(
                Params(
                    wifiName = wifiName,
                    password = password
                )
            ).replace("%", "%25"),
            Charsets.UTF_8.name()
        )
        // The encoded params fill the single {params} segment of routePattern(), so the path
        // prefix has to stay the same as the pattern.
        return "/wifiConnection/" + encodedParams
    }
}
