package console

/** The console service (app/console3/ConsoleService.kt) under the name that this package's callers use. */
typealias ConsoleService = app.console3.ConsoleService

/** The same service as the workout details' session upload reads it (its console's serial number). */
typealias ConsoleRepository = app.console3.ConsoleService
