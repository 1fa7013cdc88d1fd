package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/**
 * Written new (app/console4/ConsoleComposables.kt calls it; the shrinker-merged app/util/AppHelpers.kt, out, holds its
 * decompiled form): a failed load's dialog with Retry, app.errors.ErrorDialog, saying that loading failed when no
 * message is given.
 */
@Composable
fun ErrorDialog(message: String?, onRetry: () -> Unit) =
    app.errors.ErrorDialog(message ?: stringResource(R.string.label_section_loading_error), onRetry)
