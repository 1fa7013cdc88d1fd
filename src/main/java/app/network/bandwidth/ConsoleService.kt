package app.network.bandwidth

/** The console service (app/console3/ConsoleService.kt) under the name that AppModule and ServiceProvider import. */
typealias ConsoleService = app.console3.ConsoleService
