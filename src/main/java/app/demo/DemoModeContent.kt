/*
 * Renders the demo-mode picker: a close button, a centered title and description, and three hero
 * items stacked in a column capped at Dimens.contentMaxWidth. The screen keeps no state of its
 * own. Every interaction goes to the DemoActions passed in: the close button calls selectDefault,
 * and the three items, from top to bottom, call selectKickboxing, selectBoxing and
 * selectPartnerBoxing.
 */
package app.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.HeroImageAdapterItem
import app.theme.Dimens
import app.theme.Typography
import app.theme.backgroundPrimary
import com.cynenix.android.R

object DemoModeContent {

    @Composable
    fun DemoModeScreen(state: DemoActions) {
        Column(
            modifier = Modifier
                .widthIn(max = Dimens.contentMaxWidth)
                .background(color = MaterialTheme.colorScheme.backgroundPrimary),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close button pinned to the end of the top row
            Row {
                // The weighted spacer takes all the width left in the row, which pushes the icon
                // button to the far end; without it the button would sit at the start.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = { state.selectDefault() },
                    modifier = Modifier.padding(12.dp)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }

            Text(
                text = stringResource(id = R.string.title_demo_mode),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = Typography.headingRead1,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.label_demo_mode_description),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = Typography.body,
                textAlign = TextAlign.Center
            )

            // This item and the last one have 16dp padding on every side, while the middle one has
            // only horizontal padding. That leaves a single 16dp gap between neighbouring items;
            // if the middle item were padded on all sides, each gap would be 32dp.
            HeroImageAdapterItem(
                modifier = Modifier.padding(16.dp)
            ) { state.selectKickboxing() }

            HeroImageAdapterItem(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) { state.selectBoxing() }

            HeroImageAdapterItem(
                modifier = Modifier.padding(16.dp)
            ) { state.selectPartnerBoxing() }

        }
    }

}
