/*
 * Exposes one drawable through the Compose resources library. The empty Res.drawable object serves
 * as the receiver, and an extension property builds the tracker's resource from its path on the
 * classpath. Through lazy, the resource is built once, on first read, and then shared.
 */
package app.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Written new: the resource accessors that Compose Multiplatform's Gradle plugin generates for the files under
 * src/main/resources/composeResources/app.generated.resources (the Maven build runs no such plugin). Only the
 * drawable that app/achievements/ui/TrackerOffsetContent.kt draws.
 */
object Res {
    object drawable
}

/** The tracker's image, read from the classpath by Compose resources' reader. */
@OptIn(InternalResourceApi::class)
val Res.drawable.tracker: DrawableResource by lazy {
    // The single item has no qualifiers, so it is the one chosen in every configuration.
    DrawableResource(
        "drawable:tracker",
        setOf(ResourceItem(emptySet(), "composeResources/app.generated.resources/drawable/tracker.png", -1, -1)),
    )
}
