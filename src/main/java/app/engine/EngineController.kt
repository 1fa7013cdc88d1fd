package app.engine

/** The controller that runs a drill in time (the live workout's name for it). */
typealias EngineController = jb.DeviceProfile
