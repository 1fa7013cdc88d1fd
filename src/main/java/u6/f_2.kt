/*
 * Builds Media3's DefaultBandwidthMeter with a starting bitrate estimate for each network type.
 */
package u6

import android.content.Context
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/** Media3's bandwidth meter (AppModule.provideBandwidthStats). */
typealias f_2 = DefaultBandwidthMeter

/** A bandwidth meter that starts from the given bitrate estimate of each network type (its private constructor's form). */
fun f_2(context: Context?, initialBitrateEstimates: Map<Int, Long>): DefaultBandwidthMeter =
    DefaultBandwidthMeter.Builder(context!!).apply {
        // Network types missing from the map keep the builder's default estimates, and a null
        // context fails earlier at the !! check.
        initialBitrateEstimates.forEach { (networkType, bitrate) -> setInitialBitrateEstimate(networkType, bitrate) }
    }.build()
