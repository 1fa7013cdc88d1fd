package console

/** The console service under the name MainActivity imports (app/console3/ConsoleService.kt holds it). */
typealias ConsoleService = app.console3.ConsoleService
