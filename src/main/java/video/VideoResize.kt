/*
 * Each value carries the media3 AspectRatioFrameLayout resize mode it stands for; FIT is the only
 * one.
 */
package video

import androidx.media3.ui.AspectRatioFrameLayout

/** Written new: how player.VideoPlayer fits its video in its bounds (media3-ui's resize modes). */
enum class VideoResize(val mode: Int) {
    FIT(AspectRatioFrameLayout.RESIZE_MODE_FIT),
}
