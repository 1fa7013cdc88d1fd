package app.dialogs

import android.os.Bundle
import app.filter.RouteItem
import app.filter.ThemeMode
import theme.BackgroundStyle
import util.LaunchMode
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLDecoder
import java.net.URLEncoder

object TalbeRexRoute : RouteItem {
    override val defaultBackgroundColor: BackgroundStyle = BackgroundStyle.WHITE

    /**
     * Params are carried in the route as URL-encoded JSON; nullSafe lets a JSON null decode to
     * null instead of throwing.
     */
    val paramsAdapter: JsonAdapter<TalbeRexParams> = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
        .adapter(TalbeRexParams::class.java)
        .nullSafe()

    fun createRoute(params: TalbeRexParams): String =
        "/workoutControl/" + URLEncoder.encode(paramsAdapter.toJson(params), Charsets.UTF_8.name())

    override val id: Int?
        get() = 502

    override val name: String
        get() = "workoutControls"

    override val version: String
        get() = "1"

    override fun getTitle(bundle: Bundle?): String? = null

    override val isFullScreen: Boolean
        get() = false

    override val requiresLogin: Boolean
        get() = false

    override val launchMode: LaunchMode
        get() = LaunchMode.DEFAULT

    override val keepScreenOn: Boolean
        get() = false

    override val allowPortrait: Boolean
        get() = false

    override val themeMode: ThemeMode
        get() = ThemeMode.LIGHT

    override val isModal: Boolean
        get() = false

    override fun getContentId(bundle: Bundle?): String? {
        // With no bundle or no "params" entry there is no content id.
        val string = bundle?.getString("params") ?: return null
        val params = paramsAdapter.fromJson(URLDecoder.decode(string, Charsets.UTF_8.name()))
        // The id is reported as a string, taken from the decoded params' workoutId.
        return params?.workoutId.toString()
    }

    /**
     * The single {params} placeholder must match the encoded segment that createRoute appends.
     */
    override val path: String
        get() = "/workoutControl/{params}"
}
