package app.console3

import app.flags.FeatureFlags
import app.remote3.RemoteClient
import app.statusbar.StatusBarState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main screen's hold on the console, one shared instance for the whole app (KoinInitializer,
 * BaseApplication): the trackers monitor that the status bar reads, the client through which the
 * screen sends its requests (such as the trackers mode), the console's lights, the feature flags
 * and the two tint states that the workout sounds read (app.fight.SoundSettings).
 */
class MainScreenController(
    val monitor: StatusBarState,
    val remoteClient: RemoteClient,
    val lights: LedModeController,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val primaryState: MutableStateFlow<*>,
    @JvmField val secondaryState: MutableStateFlow<*>,
)
