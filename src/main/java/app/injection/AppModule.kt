/*
 * Supplies app-wide objects to Dagger through provider functions in the companion object. The
 * application and context both come from ContextModule's application context. The analytics client
 * is built from the write key of the environment that is current when the provider runs. The
 * bandwidth component f_2 gets the application context and a fixed map of values keyed by
 * integers. The ExoPlayer is built around the injected BandwidthMeter and has the t_2 listener
 * attached before any caller receives it.
 */
package app.injection

import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.BandwidthMeter
import app.ble.callbacks.TrackerManager
import c5.ContextModule
import c6.t_2
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import dagger.Provides
import app.util2.asApplication
import timing.HbManager
import app.analytics.AnalyticsHub
import app.adapters2.HbModule
import kotlinx.coroutines.CoroutineScope
import app.network.bandwidth.ConsoleService
import app.environment.EnvironmentProvider
import app.profile5.UserRepository
import u6.f_2
import analytics.EventTransmitter
import app.flags.FeatureManager

abstract class AppModule {
    companion object {
        @Provides
        fun provideApplication(module: ContextModule): Application = module.applicationContext.asApplication()

        @Provides
        fun provideHbManager(module: HbModule): HbManager = HbManager()

        @Provides
        fun provideAnalyticsHub(
            coroutineScope: CoroutineScope,
            analytics: Analytics,
            eventTransmitter: EventTransmitter,
            trackerManager: TrackerManager,
            consoleService: ConsoleService,
            userRepository: UserRepository,
            featureManager: FeatureManager
        ): AnalyticsHub {
            // The seven dependencies are passed positionally, so their order here must match
            // AnalyticsHub's constructor parameters.
            return AnalyticsHub(
                coroutineScope,
                analytics,
                eventTransmitter,
                trackerManager,
                consoleService,
                userRepository,
                featureManager
            )
        }

        @Provides
        fun provideContext(module: ContextModule): Context = module.applicationContext

        @Provides
        fun provideAnalytics(context: Context, environmentProvider: EnvironmentProvider): Analytics {
            // The key is read from getEnvironment() at the moment the client is built, so a later
            // environment change does not reach an already built client.
            val writeKey = environmentProvider.getEnvironment().analyticsWriteKey
            // Rejects a blank write key and registers the default Android plugins.
            return Analytics(writeKey, context)
        }

        @Provides
        fun provideBandwidthStats(application: Application): f_2 {
            // The safe call makes the result a nullable Context, so f_2 receives null when the
            // application has no application context.
            val context = application.applicationContext?.applicationContext
            val defaultEstimatesTimeProvider = -9223372036854775807L
            // Key 0 gets 1000000L, keys 2, 3, 4, 5, 7, 9 and 10 all share the single value above,
            // and keys 1, 6 and 8 have no entry.
            return f_2(
                context, hashMapOf(
                    0 to 1000000L,
                    2 to defaultEstimatesTimeProvider,
                    3 to defaultEstimatesTimeProvider,
                    4 to defaultEstimatesTimeProvider,
                    5 to defaultEstimatesTimeProvider,
                    10 to defaultEstimatesTimeProvider,
                    9 to defaultEstimatesTimeProvider,
                    7 to defaultEstimatesTimeProvider
                )
            )
        }

        @Provides
        fun providePlayer(
            application: Application, playbackStatsList: t_2, bandwidthMeter: BandwidthMeter
        ): ExoPlayer {
            // The builder takes the injected meter instead of creating its own, so the player and
            // other users of that meter share its estimates.
            val player = ExoPlayer.Builder(application.applicationContext)
                .setBandwidthMeter(bandwidthMeter)
                .build()
            // The listener is attached before the player is returned, so it sees events from the
            // player's first use.
            player.addAnalyticsListener(playbackStatsList)
            return player
        }
    }
}
