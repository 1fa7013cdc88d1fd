package app.console3

/**
 * An application singleton that KoinInitializer registers and BaseApplication hands out; no file
 * of the first commit reads a member of it, so it holds none.
 */
class NavigationHandler
