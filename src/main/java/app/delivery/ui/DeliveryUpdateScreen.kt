/*
 * Draws the delivery update from a DeliveryState: a header row with back and the title, then a
 * body chosen by the state's uiState. LoadDone shows the items in a scrolling column,
 * NamedOpponent shows a fixed failure text with Retry calling reload, and any other state shows a
 * spinner. Because uiState is collected, each reload moves the screen through the spinner and on
 * to the items or the failure.
 */
package app.delivery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import com.cynenix.android.R

/**
 * The delivery update (/deliveryUpdate), written plain: the first commit's DeliveryUpdateScreen (DeliveryScreensKt.kt,
 * out) cannot be made to compile. The title with back (close); loaded, what to expect with each delivery, each item's
 * title, text and pro tip; a failed load's message and Retry (reload); else a spinner.
 */
@Composable
fun DeliveryUpdateScreen(state: DeliveryState) {
    // Collecting the state recomposes the screen whenever reload changes it.
    val uiState = state.uiState.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = state::close) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.label_back)) }
            Text(stringResource(R.string.label_delivery_update), fontSize = 20.sp)
        }
        when (uiState) {
            // The match is on equality with the singleton. The scroll comes before the padding, so
            // the padding sits inside the scrolling area.
            LoadDone.INSTANCE -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(stringResource(R.string.title_what_expect_with_each_delivery).uppercase(), Modifier.padding(bottom = 16.dp), fontSize = 24.sp)
                // The items are collected only in the loaded branch, and later changes to them
                // recompose this column.
                val items = state.items.collectAsState().value
                items.forEachIndexed { index, item ->
                    Text(item.title, fontSize = 20.sp)
                    Text(item.content, Modifier.padding(top = 16.dp, bottom = 24.dp))
                    Text(stringResource(R.string.title_pro_tip))
                    Text(item.proTip, Modifier.padding(top = 8.dp, bottom = 32.dp))
                    // Dividers go only between items. With three items, indices 0 and 1 get one
                    // and index 2 does not, and an empty list shows only the heading.
                    if (index != items.lastIndex) Divider(Modifier.padding(bottom = 32.dp))
                }
            }
            is NamedOpponent -> Column(Modifier.padding(16.dp)) {
                // The text is a fixed string resource, not the failure's message.
                Text(stringResource(R.string.error_loading_data))
                Button(onClick = state::reload) { Text(stringResource(R.string.label_retry)) }
            }
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }
}
