/*
 * Describes the Wi-Fi connection screen to the navigation layer. It returns fixed screen metadata:
 * id, name, version, route pattern, light theme, and no top or bottom bar. buildUrl turns the
 * network name and password into a Params object, serializes it to JSON with Moshi, escapes it and
 * URL-encodes it into the route's single path segment. WifiConnectionViewModel reverses this
 * through the shared client.
 */
package app.wificonnection

import android.os.Bundle
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.ParamsEncoder
import app.filter.ResultItem
import app.filter.ThemeMode
import com.cynenix.android.screen.lanvelin.connection.wifi.WifiConnectionDestination.Params
import java.net.URLEncoder
import theme.BackgroundStyle
import util.LaunchMode

internal object WifiConnectionRoute : ResultItem {

    /**
     * Fixed light background returned by getBackgroundStyle().
     */
    private val theme = BackgroundStyle.LIGHT

    override fun getId(): Int = 1001

    override fun getName(): String = "wifiSetup"

    override fun getVersion(): String = "1"

    /**
     * The {params} placeholder is the argument that WifiConnectionViewModel reads back under the
     * key "params".
     */
    override fun getRoute(): String = "/wifiConnection/{params}"

    override fun getTitle(bundle: Bundle?) = "connecting"

    override fun getSubtitle(bundle: Bundle?): String? = null

    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT

    override fun getBackgroundStyle(): BackgroundStyle = theme

    override fun hasBottomBar(): Boolean = false

    override fun hasTopBar(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT

    override fun keepScreenOn(): Boolean = false

    override fun isModal(): Boolean = false

    // Serializes the route parameters to and from JSON.
    val client = ParamsEncoder(
        Moshi.Builder().apply {
            // KotlinJsonAdapterFactory lets Moshi build the Params adapter for a Kotlin class by
            // reflection.
            add(KotlinJsonAdapterFactory())
        }.build().adapter(Params::class.java)
    )

    /**
     * A null password is stored as an empty string, because Params takes a non-null value. Any '%'
     * already in the JSON is turned into "%25" before URL-encoding, so a JSON "a%b" ends up as
     * "a%2525b" in the URL.
     */
    fun buildUrl(
        wifiName: String,
        password: String?
    ): String {
        val encodedParams = URLEncoder.encode(
            client.encode(
                Params(
                    wifiName = wifiName,
                    password = password.orEmpty()
                )
            ).replace("%", "%25"),
            Charsets.UTF_8.name()
        )
        // The encoded params fill the single {params} segment of getRoute(), so the path
        // prefix has to stay the same as the pattern.
        return "/wifiConnection/" + encodedParams
    }
}
