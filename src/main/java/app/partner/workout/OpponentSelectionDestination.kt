/*
 * Describes the opponent selection screen as a ResultItem with a fixed id, name and version, a
 * light theme and no top or bottom bar. Its route carries the Params as URL-encoded JSON.
 * buildRoute serializes Params to JSON and URL-encodes it into the path. getTitle and getSubtitle
 * reverse this by reading the "params" bundle string, URL-decoding it and deserializing it. The
 * title is the workout id and the subtitle is a label key for the selected mode.
 */
package app.partner.workout

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import kotlinx.serialization.json.Json
import theme.BackgroundStyle
import util.LaunchMode
import talberex.SetupMode
import java.net.URLDecoder
import java.net.URLEncoder

object OpponentSelectionDestination : ResultItem {
    private val variant = BackgroundStyle.LIGHT_VARIANT

    /**
     * The encoder and both decoders share this one instance, so their settings always match.
     */
    private val jsonDelegate: Json by lazy { Json }

    fun buildRoute(params: Params): String {
        val str = jsonDelegate.encodeToString(Params.serializer(), params)
        // URL-encoding keeps JSON characters such as slashes and braces from breaking the route
        // path; the decoders undo it with the same UTF-8 charset.
        val encoded = URLEncoder.encode(str, Charsets.UTF_8.name())
        return "/opponentSelection/$encoded"
    }

    override fun getId(): Int? {
        return 506
    }

    override fun getName(): String {
        return "opponentSelection"
    }

    override fun getVersion(): String {
        return "1"
    }

    override fun getSubtitle(bundle: Bundle?): String? {
        // This returns null when the bundle or the key is missing, but malformed JSON makes
        // decodeFromString throw instead.
        val params = bundle?.getString("params") ?: return null
        val json = URLDecoder.decode(params, Charsets.UTF_8.name())
        val obj = jsonDelegate.decodeFromString(Params.serializer(), json)
        return when (obj.selectedVsMode) {
            SetupMode.AVERAGE -> "cynenixAverage"
            SetupMode.LEADERBOARD -> "leaderboard"
            SetupMode.SELF -> "personalRecord"
            SetupMode.SOLO -> "solo"
            // Any other SetupMode value has no label and falls through to null.
            SetupMode.PARTNER -> "partner"
            else -> null
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isModal(): Boolean {
        return false
    }

    override fun getBackgroundStyle(): BackgroundStyle {
        return variant
    }

    override fun getLaunchMode(): LaunchMode {
        return LaunchMode.DEFAULT
    }

    override fun hasBottomBar(): Boolean {
        return false
    }

    override fun keepScreenOn(): Boolean {
        return false
    }

    override fun getThemeMode(): ThemeMode {
        return ThemeMode.LIGHT
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getTitle(bundle: Bundle?): String? {
        val params = bundle?.getString("params") ?: return null
        val json = URLDecoder.decode(params, Charsets.UTF_8.name())
        val obj = jsonDelegate.decodeFromString(Params.serializer(), json)
        // The numeric id is returned as text, for example workoutId 42 gives "42".
        return obj.workoutId.toString()
    }

    /**
     * The placeholder name must match the "params" bundle key read by getSubtitle and getTitle.
     */
    override fun getRoute(): String {
        return "/opponentSelection/{params}"
    }
}
