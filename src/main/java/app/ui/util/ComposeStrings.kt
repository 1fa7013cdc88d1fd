package app.ui.util

import androidx.compose.runtime.Composable

/** The app's name for Compose's string resource read (the leaderboard imports it from here). */
@Composable
fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
