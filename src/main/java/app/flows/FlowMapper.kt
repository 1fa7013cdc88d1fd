package app.flows

import kotlinx.coroutines.flow.StateFlow

/**
 * Written new: the home's hero state over the console's update state ([kind] 2, the only kind any file names). No file
 * tells what kind 2 makes of the state, so it passes on unchanged; nothing of the build reads it yet.
 */
class FlowMapper<T>(val kind: Int, source: StateFlow<T>) : StateFlow<T> by source
