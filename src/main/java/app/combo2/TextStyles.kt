/*
 * Top-level shorthands that forward to LiveSettingsComponents' title and body styles.
 */
package app.combo2

import androidx.compose.runtime.Composable

/** The console home's names (app/console4/ConsoleComposables.kt) for LiveSettingsComponents' text styles. */
@Composable
fun titleStyle() = LiveSettingsComponents.titleStyle()

@Composable
fun bodyStyle() = LiveSettingsComponents.bodyStyle()
