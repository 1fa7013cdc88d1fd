/*
 * Lays out step labels from left to right in one row, separated by scaled spacers.
 */
package app.steps

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dimens.ConfigType
import app.scaling.scaled
import app.scaling.scaledSp
import app.theme.AppColors

/**
 * The console status steps (written new): their labels in a row, itemSpacing apart.
 */
@Composable
fun StepList(steps: List<String>, config: ConfigType) {
    Row {
        steps.forEachIndexed { index, step ->
            if (index > 0) Spacer(Modifier.width(config.itemSpacing.scaled()))
            // The font size is scaled the same way as the spacing, so text and gaps grow together.
            Text(text = step, color = AppColors.textPrimary, fontSize = 12.scaledSp())
        }
    }
}
