package app.labels

import android.graphics.Paint
import androidx.compose.ui.graphics.Color

/** The end-aligned paint of the style, that the scale's value labels are measured and drawn with. */
val LabelStyle.endPaint: Paint
    get() = rightAlignedPaint

/** The colour of the graph's neutral groups: the style's line colour. */
val LabelStyle.dividerColor: Color
    get() = Color(lineColor.toULong())
