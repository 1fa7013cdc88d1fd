package app.network.bandwidth

/** The console service (app/console3/ConsoleService.kt) under the name that this package's callers use. */
typealias ConsoleService = app.console3.ConsoleService
