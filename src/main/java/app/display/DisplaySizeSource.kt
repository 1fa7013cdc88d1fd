/*
 * Reports a square pixel size whose sides both equal the display's longer edge; equality follows
 * the context.
 */
package app.display

import android.content.Context
import kotlin.math.max

class DisplaySizeSource(val context: Context) : SizeSource {

    /**
     * For example, 1080x2400 yields 2400x2400 in either orientation.
     */
    override suspend fun fetch(): PixelSize =
        context.resources.displayMetrics.run { max(widthPixels, heightPixels) }
            .let { size -> PixelDimension(size) }
            .let { dimension -> PixelSize(dimension, dimension) }

    override fun equals(other: Any?): Boolean =
        this === other || (other is DisplaySizeSource && context == other.context)

    override fun hashCode(): Int = context.hashCode()
}
