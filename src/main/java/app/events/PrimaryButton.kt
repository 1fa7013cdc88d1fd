package app.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The console home's prompt button (app/console4/ConsoleComposables.kt): the app's primary button with a string resource's label. */
@Composable
fun PrimaryButton(textRes: Int, onClick: () -> Unit) = app.components.PrimaryButton(stringResource(textRes), onClick)
