package timing

/**
 * The application's background timer that App asks to be injected; no file of the first commit
 * reads a member of it, so it holds none.
 */
class TimingService
