package app.ui.topbar

import androidx.compose.runtime.Composable
import app.ui.components.topBar

/** The app's top bar (app.ui.components.topBar) with a back arrow, as the console's network list calls it. */
@Composable
fun TopBar(title: String, onBackClick: () -> Unit) = topBar(title, onNavigationClick = onBackClick)
