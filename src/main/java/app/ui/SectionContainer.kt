/*
 * Wraps a column of rows in a full-width Material card.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A section of a sheet: its rows on one card. */
@Composable
fun SectionContainer(content: @Composable ColumnScope.() -> Unit) {
    // Rows stack vertically with no spacing added between them.
    Card(Modifier.fillMaxWidth()) { Column(content = content) }
}
