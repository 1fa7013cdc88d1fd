package app.console3

import app.remote3.RemoteClient
import app.statusbar.StatusBarState

/**
 * The main screen's hold on the console, one shared instance for the whole app (KoinInitializer,
 * BaseApplication): the trackers monitor that the status bar reads, and the client through which
 * the screen sends its requests (such as the trackers mode).
 */
class MainScreenController(val monitor: StatusBarState, val remoteClient: RemoteClient)
