package app.console3

/**
 * The connected console's data (binding 104, ServiceProvider's ConsoleRepository), read from the console
 * service that keeps what the console sends.
 */
class ConsoleRepository(val dataSource: ConsoleService)
