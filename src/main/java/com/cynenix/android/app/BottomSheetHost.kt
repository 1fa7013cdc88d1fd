/*
 * Hosts optional composable content in a full-width Box. Its only branches are whether content
 * exists and whether navigation-bar insets are padded.
 */
package com.cynenix.android.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The main bottom sheet's content: what a screen handed to NavigationManager's expand action, or
 * an empty line while the sheet is collapsed (the scaffold needs a sheet with a size). Over a
 * screen that is not full screen the sheet stays above the navigation bar.
 */
@Composable
fun BottomSheetHost(content: (@Composable () -> Unit)?, isFullScreen: Boolean) {
    // navigationBarsPadding adds bottom space for the system navigation bar. A full-screen screen
    // gets none, so its sheet content can reach the screen's edge.
    Box(modifier = if (isFullScreen) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().navigationBarsPadding()) {
        // The content lambda is invoked here, so it recomposes with this host. A null lambda gives
        // a 1 dp Spacer.
        if (content != null) content() else Spacer(modifier = Modifier.height(1.dp))
    }
}
