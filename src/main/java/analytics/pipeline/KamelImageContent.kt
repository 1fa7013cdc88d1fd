/*
 * Wraps a composable lambda that requests an asynchronous Kamel painter for the achievement
 * state's imageUrl. The wrapper is a plain three-argument function, so it can be passed where a
 * function of box scope, composer and change flags returning the painter Resource is expected.
 * Both variant branches make the same call, so variant does not change the result.
 */
package analytics.pipeline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import io.kamel.core.Resource
import io.kamel.image.asyncPainterResource

class KamelImageContent(
    val source: PunchAchievementState,
    val variant: Int,
) : Function3<BoxScope, Composer, Int, Resource<Painter>> {

    private val content: @Composable BoxScope.() -> Resource<Painter> = {
        when (variant) {
            0 -> {
                asyncPainterResource(data = source.imageUrl)
            }

            else -> {
                asyncPainterResource(data = source.imageUrl)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(box: BoxScope, composer: Composer, changed: Int): Resource<Painter> {
        // A composable lambda compiles to a function that also takes the composer and its change flags.
        return (content as (BoxScope, Composer, Int) -> Resource<Painter>)(box, composer, changed)
    }
}
