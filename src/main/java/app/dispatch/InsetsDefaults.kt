/*
 * Supplies column measure policies. The Top plus Start pair always returns one shared instance
 * built once. Any other pair gets a policy remembered in composition and rebuilt only when the
 * arrangement or alignment changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object InsetsDefaults {@JvmField val defaultInsets: MeasurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
    @Composable
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal): MeasurePolicy =
    if (arrangement == Arrangement.Top && alignment == Alignment.Start) defaultInsets
            else remember(arrangement, alignment) { ColumnMeasurePolicy(arrangement, alignment) }
}
