/*
 * Gathers small image-loading helpers: bitmap config constants, an empty header set, quiet
 * closing, MIME lookup from a URL, asset URI detection and dimension resolution by scale.
 */
package app.imageload

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.i0_2
import app.display.PixelDimension
import app.display.Scale
import app.network.HttpHeaders
import app.sizing.UiHelpersKt
import java.io.Closeable

object ImageUtils {
    val SUPPORTED_CONFIGS = arrayOf(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16
    )

    val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

    val EMPTY_HEADERS = HttpHeaders(ArrayList<String>(20).toTypedArray())

    inline fun Closeable.closeQuietly() {
        try {
            close()
        } catch (e: RuntimeException) {
            // RuntimeExceptions still propagate; only checked exceptions from close are swallowed.
            throw e
        } catch (_: Exception) {}
    }

    inline fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url != null && !url.isBlank()) {
            // Drop fragment and query, then take the extension of the last path segment
            val withoutFragment = url.substringBefore('#', url)
            val path = withoutFragment.substringBefore('?', withoutFragment)
            return getMimeTypeFromExtension(path.substringAfterLast('/', path).substringAfterLast('.', ""))
        }
        return null
    }

    fun Uri.isAndroidAssetUri(): Boolean {
        if (scheme == "file" && pathSegments.firstOrNull() == "android_asset") {
            return true
        }
        return false
    }

    inline fun UiHelpersKt.resolveSizeDimension(scale: Scale): Int {
        if (this is PixelDimension) {
            return px
        }
        // A dimension that is not in pixels resolves by scale ordinal: 0 gives Integer.MIN_VALUE,
        // 1 gives Integer.MAX_VALUE, and any other ordinal throws.
        val ordinal = scale.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw i0_2(0)
            }
            return Integer.MAX_VALUE
        }
        return Integer.MIN_VALUE
    }
}
