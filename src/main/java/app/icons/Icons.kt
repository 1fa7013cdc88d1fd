package app.icons

/** The glove icon of the untracked-strike banner. */
object IcGlove
