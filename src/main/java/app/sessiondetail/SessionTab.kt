package app.sessiondetail

/** Written new: the base of SessionTabRoute's tab instances, which hold no state and differ only by identity. */
abstract class SessionTab
