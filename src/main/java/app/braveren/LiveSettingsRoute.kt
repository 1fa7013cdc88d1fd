package app.braveren

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import com.cynenix.android.screen.livesettings.DalmeVioParams
import json.JsonBuilder
import json.JsonMapper
import json.JsonOptionSetter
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
    override val backgroundStyle: BackgroundStyle = BackgroundStyle.TRANSPARENT

    override val keepScreenOn: Boolean = true

    override val isFullScreen: Boolean = true

    val paramsCodec: ParamsEncoder<DalmeVioParams> = ParamsEncoder(
        JsonMapper(
            JsonBuilder().apply {
                add(JsonOptionSetter(6))
            },
        )
            .adapter(DalmeVioParams::class.java)
    )

    /**
     * The JSON is URL-encoded so it fits in the single {params} segment of routePattern.
     * LiveSettingsViewModel reverses this with URLDecoder and paramsCodec.decode, so both sides
     * must keep the same codec and charset.
     */
    fun buildPath(params: DalmeVioParams): String =
        "/liveSettings/" + URLEncoder.encode(paramsCodec.encode(params), Charsets.UTF_8.name())

    override val id: Int?
        get() = 1002

    override val name: String
        get() = "workoutRemote"

    override val version: String
        get() = "1"

    override fun getTitle(bundle: Bundle?): String? = null

    override val isDialog: Boolean
        get() = false

    override val launchMode: LaunchMode
        get() = LaunchMode.DEFAULT

    override val showsBottomBar: Boolean
        get() = false

    override val themeMode: ThemeMode
        get() = ThemeMode.LIGHT

    override val requiresLogin: Boolean
        get() = false

    override fun getSubtitle(bundle: Bundle?): String? = null

    /**
     * The prefix must match the literal in buildPath, and the placeholder name must match the
     * "params" key read by the ViewModel.
     */
    override val routePattern: String
        get() = "/liveSettings/{params}"
}
