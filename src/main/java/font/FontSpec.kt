/*
 * Holds a font's id, weight and size; family, name and style aren't stored.
 */
package font

import androidx.compose.ui.text.font.FontWeight

class FontSpec(family: String,
							 name: String,
							 val id: Int,
							 val weight: FontWeight,
							 style: FontSlant?,
							 val size: Float)
