/*
 * Builds the Compose UI for the course filter: a screen that switches between error, loading and
 * loaded content, and a bottom sheet for choosing filter options. filterScreen collects three
 * flows from ScreenActions and passes them with its callbacks to filterContent, which shows
 * filterList inside a Scaffold once loaded. Click and selection callbacks are handler objects
 * created under remember and keyed on their inputs, so recomposition reuses the same instance. The
 * bottom sheet drives OptionSelectViewModel through FilterClickAction with action code 0 for the
 * top button and 1 for confirm.
 */
package app.companion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.PrimaryButton
import androidx.compose.foundation.lazy.LazyColumn as CalendarSessionList
import app.calendar.ScreenEventEffect
import app.console.ContentLambda
import app.errors.ErrorDialog
import app.messages.getErrorMessage
import app.theme5.ThemeColors
import app.theme5.ThemeDimens
import app.ui.SectionContainer
import androidx.compose.foundation.rememberScrollState as rememberSheetScrollState
import androidx.compose.foundation.verticalScroll as sheetScroll
import app.ui.helpers.fontFamily as themeFontFamily
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import app.workout2.UiState
import com.cynenix.android.R

@Composable
fun filterList(filters: List<*>, options: List<*>, l: (Any?) -> Unit) {
    // Items come from a SessionEventHandler built over options and filters; remember rebuilds it
    // only when one of the three arguments changes.
    CalendarSessionList(
        modifier = Modifier
            .fillMaxSize()
            .background(if (MaterialTheme.colors.isLight) ThemeColors.orange else ThemeColors.onPrimary)
            .padding(top = 8.dp, bottom = 8.dp),
        content = remember(options, l, filters) { SessionEventHandler(options, filters, l, 0) }
    )
}

@Composable
fun filterBottomSheet(state: OptionSelectViewModel) {
    Column(
        modifier = Modifier
            .heightIn(max = ThemeDimens.maxContentHeight)
            .background(if (MaterialTheme.colors.isLight) ThemeColors.ivory else ThemeColors.white)
            .sheetScroll(rememberSheetScrollState(), true),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // The weighted spacer takes the free width, which pushes the button to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = remember(state) { FilterClickAction(state, 0) },
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
                content = { filterOptionsContent(currentComposer, 0) }
            )
        }
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(
                text = stringResource(R.string.label_course_list_filter_bottom_sheet_description),
                modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 32.dp),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.w,
                    fontFamily = themeFontFamily(),
                    lineHeight = 36.sp
                )
            )
            // The two option sections come from the same state and differ only by index 0 and 1.
            SectionContainer { FilterOptionRow(state, 0) }
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
            SectionContainer { FilterOptionRow(state, 1) }
            Spacer(modifier = Modifier.height(32.dp))
            PrimaryButton(
                text = stringResource(R.string.button_confirm),
                onClick = remember(state) { FilterClickAction(state, 1) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.confirmEnabled.collectAsState().value
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun filterScreen(state: ScreenActions) {
    // The pairing goes as follows: getEvents feeds uiState, getState feeds events, and
    // getFormState feeds formState. filterContent takes them in that order.
    val uiState by state.getEvents().collectAsState()
    val events by state.getState().collectAsState()
    val formState by state.getFormState().collectAsState()
    // ScreenEventEffect gets the variant-0 handler, while variant 1 becomes the list's selection
    // callback below.
    ScreenEventEffect(remember(state) { ScreenStateHandler(state, 0) })
    filterContent(
        uiState,
        state::retryEvent,
        state::onBackClick,
        state::onFilterClick,
        remember(state) { ScreenStateHandler(state, 1) },
        events,
        formState
    )
}

/**
 * Chooses what to draw from uiState alone. events and appEvents are used only in the loaded
 * branch, where they become filterList's filters and options.
 */
@Composable
fun filterContent(
    uiState: UiState,
    resourceErrorText: () -> Unit,
    retry: () -> Unit,
    onFilter: () -> Unit,
    onSelect: (Any?) -> Unit,
    events: List<*>,
    appEvents: List<*>
) {
    when {
        // Checked with is, so any NamedOpponent instance shows the dialog; its retry calls
        // resourceErrorText.
        uiState is NamedOpponent -> {
            ErrorDialog(message = getErrorMessage(uiState), onRetry = { resourceErrorText() })
        }
        // IdleState and LoadDone are compared to their singleton instances, and any other UiState
        // falls through to the throwing else.
        uiState == IdleState.INSTANCE -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        uiState == LoadDone.INSTANCE -> {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { FilterTopBar(retry, onFilter) },
                content = { filterList(events, appEvents, onSelect) }
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

// Content of the bottom sheet's close button
val filterOptionsContent: ComposableLambda = composableLambdaInstance(800599512, false, ContentLambda(26))
