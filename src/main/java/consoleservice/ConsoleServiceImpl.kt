package consoleservice

/** The console service (app/console3/ConsoleService.kt) under the name that this package's callers use. */
typealias ConsoleServiceImpl = app.console3.ConsoleService
