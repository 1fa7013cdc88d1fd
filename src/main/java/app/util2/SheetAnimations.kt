/*
 * Animates the Material bottom sheet state to a chosen value from a coroutine.
 */
package app.util2

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import com.cynenix.android.app.MainActivity

/** Moves the activity's bottom sheet to [target] (expanded or collapsed), animated. */
suspend fun BottomSheetState.animateSheetTo(activity: MainActivity, target: BottomSheetValue) {
    // Any target other than Expanded collapses the sheet.
    if (target == BottomSheetValue.Expanded) expand() else collapse()
}
