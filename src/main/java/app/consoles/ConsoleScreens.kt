/*
 * Renders the console picker. ConsoleScreen reads the view model's discovered-device flow and
 * stacks three parts: ConsoleHeader, then either a centered placeholder or a scrolling list of
 * ConsoleListItem rows, then a bottom action. Each row's status icon comes from comparing its
 * serial with the view model's default and selected serials. Tapping a row stores it as selected
 * and asks the connection manager to connect to it. The isConsoleSettings flag switches the header
 * text and decides whether the searching indicator can appear, while internetSetupRequired swaps
 * that indicator for a setup button.
 */
@file:JvmName("ConsoleScreens")

package app.consoles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.PrimaryButton
import app.fonts.appFontFamily
import app.loading.SearchingIndicator
import app.theme5.Dimens
import app.theme5.ThemeColors
import app.typography.bodyTextStyle
import app.typography.titleTextStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cynenix.android.R

/**
 * Needs a ColumnScope receiver because the two weighted spacers split the column's leftover height
 * equally above and below the image and caption, which centers them vertically; ConsoleScreen
 * calls it inside its Column.
 */
@Composable
fun ColumnScope.EmptyConsolesPlaceholder() {
    Spacer(Modifier.weight(1f))
    Image(
        painter = painterResource(R.drawable.img_console),
        contentDescription = null,
        modifier = Modifier.width(150.dp)
    )
    Spacer(Modifier.size(24.dp))
    // The caption is held to the image's 150.dp width so it wraps into a centered block under the
    // image.
    Text(
        text = stringResource(R.string.label_detected_consoles_will_appear_here),
        modifier = Modifier.width(150.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily(),
            lineHeight = 24.sp
        )
    )
    Spacer(Modifier.weight(1f))
}

/**
 * Draws a top-right icon button over a centered title; in settings mode only the consoles title
 * shows, otherwise the multiple-consoles title is followed by a full-width description.
 */
@Composable
fun ConsoleHeader(viewModel: ConsoleViewModel) {
    Row {
        // The weighted spacer pushes the button to the end of the row.
        Spacer(Modifier.weight(1f))
        IconButton(
            onClick = { viewModel.navigationManager.navigateBack() },
            modifier = Modifier.padding(top = 12.dp, end = 12.dp)
        ) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(
                if (viewModel.isConsoleSettings) R.string.title_consoles else R.string.title_multiple_consoles_detected
            ),
            textAlign = TextAlign.Center,
            style = titleTextStyle()
        )
        if (!viewModel.isConsoleSettings) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.label_multiple_consoles_description),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )
        }
    }
}

/**
 * Builds one 64.dp-high bordered row capped at the max content width, holding a status slot, the
 * name over the serial, and an image pushed to the end by a weighted spacer; the whole row is
 * clickable and forwards to onClick.
 */
@Composable
fun ConsoleListItem(
    modifier: Modifier = Modifier,
    name: String,
    serialNumber: String,
    isConnected: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .widthIn(max = Dimens.maxContentWidth)
            .height(64.dp)
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .border(
                1.dp,
                Color((if (MaterialTheme.colors.isLight) ThemeColors.borderLight else ThemeColors.borderDark).toULong()),
                RoundedCornerShape(Dimens.cornerRadius)
            )
            .background(Color((if (MaterialTheme.colors.isLight) ThemeColors.backgroundLight else ThemeColors.backgroundDark).toULong()))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The slot stays 24.dp wide even when empty so names line up across rows; the 8.dp start
        // padding leaves a 16.dp wide area for the icon or animation.
        Box(Modifier.size(24.dp).padding(start = 8.dp)) {
            // isConnected is checked first, so a row with both flags true shows the check and not
            // the animation.
            if (isConnected) {
                Icon(
                    painter = painterResource(R.drawable.ic_console_check),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            } else if (isLoading) {
                // The composition loads asynchronously and is null until ready; once loaded, the
                // animation loops for as long as the row stays loading.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.fillMaxSize(),
                    iterations = LottieConstants.IterateForever
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxHeight().padding(start = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = name, style = titleTextStyle())
            Text(text = serialNumber, style = bodyTextStyle())
        }
        Spacer(Modifier.weight(1f))
        Image(painter = painterResource(R.drawable.img_console_upsell), contentDescription = null)
    }
}

/**
 * Lays out the header, the content and the bottom action in a column capped by the max content
 * width and height, with 16.dp side padding.
 */
@Composable
fun ConsoleScreen(state: ConsoleViewModel) {
    // Takes a list snapshot of the discovered devices; the screen recomposes whenever consoleList
    // emits.
    val list = state.consoleList.collectAsState().value.toList()
    Column(
        modifier = Modifier
            .widthIn(max = Dimens.maxContentWidth)
            .heightIn(max = Dimens.maxContentHeight)
            .background(Color((if (MaterialTheme.colors.isLight) ThemeColors.backgroundLight else ThemeColors.backgroundDark).toULong()))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ConsoleHeader(state)
        Spacer(Modifier.height(24.dp))
        // With no devices the placeholder fills the space; otherwise the LazyColumn takes the
        // weighted remaining height so the bottom action stays on screen.
        if (list.isEmpty()) {
            EmptyConsolesPlaceholder()
        } else {
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(list) { console ->
                    val selectedSerial by state.selectedConsole.collectAsState()
                    val defaultSerial by state.defaultConsoleSerial.collectAsState()
                    ConsoleListItem(
                        name = console.name,
                        serialNumber = console.serialNumber,
                        isConnected = console.serialNumber == defaultSerial,
                        isLoading = console.serialNumber == selectedSerial,
                        onClick = {
                            state.selectedConsole.value = console.serialNumber
                            state.remoteClientConnectionManager.connect(console)
                        }
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        // When internet setup is required, the button replaces the searching indicator; outside
        // settings mode nothing shows here while the flag is false.
        if (state.internetSetupRequired.collectAsState().value) {
            PrimaryButton(
                text = stringResource(R.string.label_set_up_console_internet),
                onClick = { state.navigationHelper.openConsoleInternetSetup() },
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            if (state.isConsoleSettings) {
                SearchingIndicator(text = stringResource(R.string.label_searching))
            }
        }
        Spacer(Modifier.height(40.dp))
    }
}
