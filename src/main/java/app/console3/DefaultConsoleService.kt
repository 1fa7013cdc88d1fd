package app.console3

/** The home's name for the console service (binding 25), whose connection and update states it reads. */
typealias DefaultConsoleService = ConsoleService
