/*
 * Declares the singleton and data states that a download button switches between, all as
 * SessionSelection subtypes.
 */
package app.workout2

/**
 * A workout's offline download as the download buttons show it (the SessionSelection states):
 * not downloaded, queued, downloading (CountedItem, with its percent), done (SettingsDefault),
 * failed, restarting or being removed.
 */
object SessionIdle : SessionSelection()

object SessionLoading : SessionSelection()

/**
 * message may be null, so a failed state can carry no text.
 */
data class ErrorMessage(val message: String?) : SessionSelection()

object Restarting : SessionSelection()

object Removing : SessionSelection()
