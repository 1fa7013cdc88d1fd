package app.profile.ui2

import u0.d4_2
import u0.e4_2

// Runs the sheet operation selected by caseIndex; expanding only happens when the target anchor exists.
suspend fun ExpandSheetCoroutine(sheetState: d4_2, caseIndex: Int) {
    when (caseIndex) {
        0 -> sheetState.b()
        1 -> sheetState.c()
        2 -> sheetState.b()
        3 -> sheetState.b()
        4 -> {
            // Moving to an anchor that is not among the sheet's anchors is skipped, so a sheet
            // without Expanded stays as it is.
            if (sheetState.b.e().a.containsKey(e4_2.Expanded)) {
                sheetState.a(e4_2.Expanded)
            }
        }
        else -> {
            // HalfExpanded gets the same guard, since a sheet may not define that anchor.
            if (sheetState.b.e().a.containsKey(e4_2.HalfExpanded)) {
                sheetState.a(e4_2.HalfExpanded)
            }
        }
    }
}
