/*
 * Wraps a bottom sheet scaffold state so callers can animate its sheet to expanded or collapsed
 * with one suspend call, passing the activity along each time.
 */
package app.injection2

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import com.cynenix.android.app.MainActivity
import app.util2.animateSheetTo

class BottomSheetToggler(private val sheetHolder: BottomSheetScaffoldState, private val activity: MainActivity) {
    suspend fun expand() {
        sheetHolder.bottomSheetState.animateSheetTo(activity, BottomSheetValue.Expanded)
    }

    suspend fun collapse() {
        sheetHolder.bottomSheetState.animateSheetTo(activity, BottomSheetValue.Collapsed)
    }
}
