/*
 * Holds an ExoPlayer behind a delegated nullable property, alongside a collector, a tracks slot, a
 * lookup map and a PlaybackWindow.
 */
package tracking

import analytics.Collector
import androidx.media3.exoplayer.ExoPlayer
import app.ui.util.PlaybackWindow
import app.ui3.createWeakHolder
import java.util.ArrayList
import java.util.HashMap

internal class PlayerTracker(player: ExoPlayer, collector: Collector) {


    /**
     * Read through createWeakHolder; the type is nullable, so readers must handle a null player.
     */
    private val player: ExoPlayer? by createWeakHolder(player)

    private var tracks: ArrayList<Any>? = null

    private val collector  = collector

    private val lookup = HashMap<Any, Any>()



    private val mutex=  PlaybackWindow()



}
