/*
 * What the console update sheet reads: string and drawable resource ids, an update flow, and its
 * two actions.
 */
package app.console

import kotlinx.coroutines.flow.Flow

/**
 * What the console update sheet shows and does ([ConsoleUpdateViewModel] implements it; the sheet's
 * action reference calls [onRetry]).
 */
interface ScreenActions {
    val titleRes: Int
    val descRes: Int
    val buttonRes: Int
    val iconRes: Int
    /**
     * StatusCard reads an Int value here as the update's percent and ignores any other value.
     */
    val updateFlow: Flow<Any?>
    fun dismiss()
    fun onRetry()
}
