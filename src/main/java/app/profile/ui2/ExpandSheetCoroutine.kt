/*
 * Runs one operation on a ModalBottomSheetState chosen by caseIndex. Cases 0, 2 and 3 call b() and
 * case 1 calls c(). Case 4 targets Expanded, and any higher index targets HalfExpanded.
 */
package app.profile.ui2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

// Runs the sheet operation selected by caseIndex; expanding only happens when the target anchor exists.
suspend fun ExpandSheetCoroutine(sheetState: ModalBottomSheetState, caseIndex: Int) {
    when (caseIndex) {
        0 -> sheetState.b()
        1 -> sheetState.c()
        2 -> sheetState.b()
        3 -> sheetState.b()
        4 -> {
            if (sheetState.b.e().a.containsKey(ModalBottomSheetValue.Expanded)) {
                sheetState.a(ModalBottomSheetValue.Expanded)
            }
        }
        else -> {
            if (sheetState.b.e().a.containsKey(ModalBottomSheetValue.HalfExpanded)) {
                sheetState.a(ModalBottomSheetValue.HalfExpanded)
            }
        }
    }
}
