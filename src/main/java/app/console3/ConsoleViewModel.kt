package app.console3

// The name under which the program overview's trailer action reads the console service (its
// HDMI `deviceState` and `busyState`); written new, as no file declares it.
typealias ConsoleViewModel = ConsoleService
