/*
 * Defines the navigation entry for the workout control screen. Parameters are turned into JSON
 * with Moshi, URL-encoded, and appended to a fixed path that fills the {params} slot of getRoute;
 * getSubtitle reverses these steps to read the workout id. The other overrides return fixed
 * presentation settings.
 */
package app.dialogs

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLDecoder
import java.net.URLEncoder

object TalbeRexRoute : ResultItem {
    override fun getBackgroundStyle(): BackgroundStyle = BackgroundStyle.WHITE

    /**
     * The Kotlin reflection factory is added last, so Moshi's built-in adapters are tried first;
     * nullSafe lets a null value be written and read as JSON null.
     */
    val paramsAdapter: JsonAdapter<TalbeRexParams> = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
        .adapter(TalbeRexParams::class.java)
        .nullSafe()

    /**
     * URL encoding keeps the JSON's quotes, braces and slashes from breaking the single path
     * segment; URLEncoder also turns spaces into '+', which URLDecoder in getSubtitle turns back.
     */
    fun createRoute(params: TalbeRexParams): String =
        "/workoutControl/" + URLEncoder.encode(paramsAdapter.toJson(params), Charsets.UTF_8.name())

    /** The same route as the program detail's start builds it. */
    fun encodeParams(params: TalbeRexParams): String = createRoute(params)

    /** The same route, under the name that the hardware selection's Continue (HardwareSelectionAction) calls. */
    fun toPath(params: TalbeRexParams): String = createRoute(params)

    override fun getId(): Int? = 502

    override fun getName(): String = "workoutControls"

    override fun getVersion(): String = "1"

    override fun getTitle(bundle: Bundle?): String? = null

    override fun isFullScreen(): Boolean = false

    override fun hasTopBar(): Boolean = false

    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT

    override fun keepScreenOn(): Boolean = false

    override fun hasBottomBar(): Boolean = false

    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT

    override fun isModal(): Boolean = false

    override fun getSubtitle(bundle: Bundle?): String? {
        // If the bundle or its "params" entry is missing, there is no subtitle.
        val string = bundle?.getString("params") ?: return null
        // The segment is decoded with the same UTF-8 charset used for encoding, then parsed by the
        // same adapter that wrote it.
        val params = paramsAdapter.fromJson(URLDecoder.decode(string, Charsets.UTF_8.name()))
        return params?.workoutId.toString()
    }

    /**
     * This pattern's {params} placeholder matches the encoded JSON segment that createRoute
     * appends.
     */
    override fun getRoute(): String = "/workoutControl/{params}"
}
