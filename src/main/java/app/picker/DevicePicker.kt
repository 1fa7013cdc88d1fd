/*
 * Lists device names in a centered column, one Text per name, with scaled spacing from config
 * between rows.
 */
package app.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dimens.ConfigType
import app.scaling.scaled
import app.scaling.scaledSp
import app.theme.AppColors

/**
 * The console status device list (written new): one name a line, itemSpacing apart.
 */
@Composable
fun DevicePicker(picker: List<String>, modifier: Modifier, config: ConfigType) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A spacer goes before every row except the first, so n names get n - 1 gaps, and an empty
        // list draws nothing.
        picker.forEachIndexed { index, device ->
            if (index > 0) Spacer(Modifier.height(config.itemSpacing.scaled()))
            Text(text = device, color = AppColors.textPrimary, fontSize = 14.scaledSp())
        }
    }
}
