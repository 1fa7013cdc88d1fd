// Stand-in: Kamel's asyncPainterResource (Kamel is not served by the registry), loading through
// Coil's painter, which is served: Coil's loading state as Kamel's Resource.
package io.kamel.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import io.kamel.core.Resource

/** Loads the image at [data] (a URL or any model Coil reads) as a painter. */
@Composable
fun asyncPainterResource(data: Any?): Resource<Painter> {
    val painter = rememberAsyncImagePainter(data)
    // Loading always reports 0 progress, unlike Kamel, which reports download progress.
    return when (val state = painter.state) {
        is AsyncImagePainter.State.Success -> Resource.Success(painter)
        is AsyncImagePainter.State.Error -> Resource.Failure(state.result.throwable)
        else -> Resource.Loading(0f)
    }
}
