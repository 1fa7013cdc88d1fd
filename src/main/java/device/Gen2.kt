package device

/** The Gen2 check under the name MainActivity imports (app/sync/ConsoleStatusChecker.kt's isGen2). */
typealias Gen2 = app.sync.ConsoleStatusChecker
