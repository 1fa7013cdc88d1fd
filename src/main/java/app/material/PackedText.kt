/*
 * Rebuilds a call to Compose Material's Text from longs and ints. Packed colours and text units
 * are unpacked through TextUnits, and overflow through textOverflow. Every parameter whose bit is
 * set in defaults takes the value Text would use by itself instead of the one passed. A null text,
 * modifier, callback or style also falls back.
 */
package app.material

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Material's Text for callers that pass colours and text units packed in longs. defaults is the
 * compiled default mask over Text's full parameter list (bit 1 modifier, 2 color, 3 fontSize,
 * 5 fontWeight, 6 fontFamily, 7 letterSpacing, 9 textAlign, 10 lineHeight, 11 overflow,
 * 12 softWrap, 13 maxLines, 14 minLines, 15 onTextLayout, 16 style): a set bit takes Text's
 * own default for that parameter.
 */
@Composable
fun PackedText(
    text: String?,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    defaults: Int,
) {
    // The mask is read as flags: defaults = 6 (bits 1 and 2) keeps every passed value except the
    // modifier, which becomes Modifier, and the colour, which becomes Unspecified. Bits 0, 4 and 8
    // are never read.
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    // textAlign is cast, so anything other than a TextAlign or null throws. A null or default
    // style uses the ambient LocalTextStyle at this point in composition.
    Text(
        text = text ?: "",
        modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
        color = if (isDefault(2)) Color.Unspecified else TextUnits.color(color),
        fontSize = if (isDefault(3)) TextUnit.Unspecified else TextUnits.unpack(fontSize),
        fontWeight = if (isDefault(5)) null else fontWeight,
        fontFamily = if (isDefault(6)) null else fontFamily,
        letterSpacing = if (isDefault(7)) TextUnit.Unspecified else TextUnits.unpack(letterSpacing),
        textAlign = if (isDefault(9)) null else textAlign as TextAlign?,
        lineHeight = if (isDefault(10)) TextUnit.Unspecified else TextUnits.unpack(lineHeight),
        overflow = if (isDefault(11)) TextOverflow.Clip else textOverflow(overflow),
        softWrap = if (isDefault(12)) true else softWrap,
        maxLines = if (isDefault(13)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(14)) 1 else minLines,
        onTextLayout = if (isDefault(15) || onTextLayout == null) ({}) else onTextLayout,
        style = if (isDefault(16) || style == null) androidx.compose.material.LocalTextStyle.current else style,
    )
}

/**
 * Any value other than 2 or 3, including 0 and 1, gives Clip.
 */
private fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
