// Stand-in: Kamel's loading result (Kamel, an image loader, is not served by the registry); the
// app's Kamel calls load through Coil, which is served (io/kamel/image/AsyncPainterResource.kt).
package io.kamel.core

/** A resource that is loading, loaded ([Success]) or failed to load ([Failure]). */
sealed class Resource<out T> {
    data class Loading(val progress: Float) : Resource<Nothing>()
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(val exception: Throwable) : Resource<Nothing>()
}
