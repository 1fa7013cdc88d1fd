/*
 * Describes the video player destination and builds its paths. Params go through Moshi to JSON and
 * are then URL-encoded into one path segment, so slashes and braces in URLs or titles cannot split
 * the route. The object also tells the nav graph how to show the screen: full screen, black
 * background, light theme, screen kept on.
 */
package videoplayer

import android.os.Bundle
import app.filter.ResultItem
import app.filter.ThemeMode
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.ParamsEncoder
import theme.BackgroundStyle
import util.LaunchMode
import java.net.URLEncoder

/**
 * Arguments of the video player screen. A [collectionId] (the video's URL) plays directly; without
 * one, [workoutId]'s video URL is fetched (LiveWorkoutSync).
 */
data class Params(
    val id: Int,
    val workoutId: Int? = null,
    val collectionId: String? = null,
    val title: String? = null,
    val navigationSource: String? = null,
    /** The program whose video this is (a program's trailer), sent with the saved session. */
    val programId: Int? = null,
)

/**
 * Route of the full-screen video player. The [Params] are JSON-encoded and then URL-encoded into
 * the single {params} segment, as the nav graph declares it ("/videoPlayer/{params}").
 */
object VideoPlayerRoute : ResultItem {
    /**
     * Built once when the object loads; KotlinJsonAdapterFactory lets Moshi use the data class's
     * constructor and its defaults. Params(1, 42, navigationSource = "home") encodes as
     * {"id":1,"workoutId":42,"navigationSource":"home"}, because Moshi skips nulls by default, and
     * URLEncoder then escapes the braces, quotes and colons.
     */
    val paramsType: ParamsEncoder<Params> = ParamsEncoder(
        Moshi.Builder().apply { add(KotlinJsonAdapterFactory()) }.build().adapter(Params::class.java)
    )

    /** Callers pass the workout id second, then the program's id (named numOfTutorialNodes by the callers), the video's URL and title. */
    @JvmStatic
    fun buildPath(
        id: Int,
        isTutorial: Int?,
        numOfTutorialNodes: Int?,
        videoUrl: String?,
        title: String?,
        navigationSource: String,
    ): String = "/videoPlayer/" + URLEncoder.encode(
        paramsType.encode(Params(id, isTutorial, videoUrl, title, navigationSource, numOfTutorialNodes)),
        Charsets.UTF_8.name()
    )

    /** A workout's own video, played by its id (deep links). */
    @JvmStatic
    fun buildPath(videoId: Int, referer: String): String =
        buildPath(1, videoId, null, null, null, referer)

    /**
     * No numeric id for this destination.
     */
    override fun getId(): Int? = null
    override fun getName(): String = "videoPlayer"
    override fun getVersion(): String = "1"
    /**
     * The {params} placeholder has to stay one segment, because buildPath puts everything into a
     * single encoded segment.
     */
    override fun getRoute(): String = "/videoPlayer/{params}"
    override fun getBackgroundStyle(): BackgroundStyle = BackgroundStyle.BLACK
    override fun getThemeMode(): ThemeMode = ThemeMode.LIGHT
    override fun getLaunchMode(): LaunchMode = LaunchMode.DEFAULT
    /**
     * Gives no title, whatever the arguments, including a null bundle.
     */
    override fun getTitle(args: Bundle?): String? = null
    /**
     * Full screen and kept-on screen hold for as long as the player is shown.
     */
    override fun isFullScreen(): Boolean = true
    override fun keepScreenOn(): Boolean = true
}
