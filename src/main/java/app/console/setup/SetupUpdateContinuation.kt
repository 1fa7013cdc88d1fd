package app.console.setup

/** Marker that [LanveLinViewModel] implements; no file reads a member of it, so it is empty. */
interface SetupUpdateContinuation
