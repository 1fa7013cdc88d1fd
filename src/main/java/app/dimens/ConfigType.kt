package app.dimens

import androidx.compose.ui.unit.Dp

/**
 * Layout sizes of the console status section (written new): the gap between step items.
 */
data class ConfigType(val itemSpacing: Dp)
