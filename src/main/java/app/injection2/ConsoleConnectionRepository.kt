package app.injection2

/** The subscription's state (binding 53), under the name the live workout's setup reads the companion's access from. */
typealias ConsoleConnectionRepository = ProfileStateHolder
