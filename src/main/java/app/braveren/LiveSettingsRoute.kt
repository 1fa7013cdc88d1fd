package app.braveren

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.ParamsEncoder
import java.net.URLEncoder
import theme.BackgroundStyle
import util.LaunchMode

/**
 * Route of the live workout companion screen. The [DalmeVioParams] are
 * JSON-encoded and then URL-encoded into the path.
 */
object LiveSettingsRoute : ResultItem {

    /**
     * The screen is drawn over what lies beneath, so the background stays transparent.
     */
    override fun getBackgroundStyle(): BackgroundStyle = BackgroundStyle.TRANSPARENT

    override fun keepScreenOn(): Boolean = true

    override fun isFullScreen(): Boolean = true

    val paramsCodec: ParamsEncoder<DalmeVioParams> = ParamsEncoder(
        Moshi.Builder().apply {
            add(KotlinJsonAdapterFactory())
        }.build()
            .adapter(DalmeVioParams::class.java)
    )

    /**
     * The JSON is URL-encoded so it fits in the single {params} segment of getRoute().
     * LiveSettingsViewModel reverses this with URLDecoder and paramsCodec.decode, so both sides
     * must keep the same codec and charset.
     */
    fun buildPath(params: DalmeVioParams): String =
        "/liveSettings/" + URLEncoder.encode(paramsCodec.encode(params), Charsets.UTF_8.name())

    override fun getId(): Int? = 1002

    override fun getName(): String = "workoutRemote"

    override fun getVersion(): String = "1"

    override fun getTitle(bundle: Bundle?): String? = null

    override fun isModal(): Boolean = false

    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT

    override fun hasBottomBar(): Boolean = false

    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT

    override fun hasTopBar(): Boolean = false

    override fun getSubtitle(bundle: Bundle?): String? = null

    /**
     * The prefix must match the literal in buildPath, and the placeholder name must match the
     * "params" key read by the ViewModel.
     */
    override fun getRoute(): String = "/liveSettings/{params}"
}
