/*
 * Groups ready-made preview lambdas. Four of them show a vertically centred text label naming a
 * swipe setup. One renders CalendarSessionList's padded preview content. One supplies a dismiss
 * threshold.
 */
package app.dismiss

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.CalendarSessionList

internal object DismissPreviews {

    internal val bothDirectionsPreview: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Center) {
            // The embedded newline puts the closeOnClick note on its own line under the label.
            Text("Both directions.\ncloseOnClick = false", Modifier.padding(start = 20.dp))
        }
    }

    internal val startToEndPreview: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Center) {
            Text("StartToEnd", Modifier.padding(start = 20.dp))
        }
    }

    internal val endToStartPreview: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Center) {
            Text("EndToStart", Modifier.padding(start = 20.dp))
        }
    }

    /**
     * The same 10 dp value is used for all four sides of the padding.
     */
    internal val paddingPreview: @Composable () -> Unit = {
        val padding = 10.dp
        CalendarSessionList.PaddingPreviewContent(
            null,
            null,
            PaddingValues(padding, padding, padding, padding),
            null,
            null,
            null,
        )
    }

    internal val bothDirectionsAltPreview: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Center) {
            Text("Both directions", Modifier.padding(start = 20.dp))
        }
    }

    /**
     * Both DismissValue arguments are ignored, so every pair of values gets the same half-way
     * FractionalThreshold.
     */
    internal val thresholdPreview = { _: DismissValue, _: DismissValue -> FractionalThreshold(0.5f) }
}
