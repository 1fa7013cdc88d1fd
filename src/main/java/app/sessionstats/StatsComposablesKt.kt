/*
 * These composables draw a session statistics table with a label column, an owner column, an
 * optional opponent column and a narrow trailing column for a toggle chevron. Each row reads its
 * text from UserStatsUiState.metrics, using the row's type as the key. The expandable section
 * functions draw their header row through statRow. When expanded, they add two fixed sub-rows
 * beneath it. Expansion state and click handling come from the caller; nothing here stores them.
 */
package app.sessionstats

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.arrowDropUpIcon
import app.profile4.ComposeScreens.arrowDropDownIcon
import app.combo2.LiveSettingsComponents.createButtonTextStyle
import app.ui.util.StringResources.stringResource
import com.cynenix.android.R
import theme.darkThemeLabelColor
import theme.lightThemeLabelColor

/**
 * The height in dp of every value cell, so rows keep a fixed 36dp height whatever the text.
 */
private val rowIconSize = 36f

@Composable
fun comparisonLabels(showOpponent: Boolean) {
    val color =
        if (MaterialTheme.colors.isLight) lightThemeLabelColor else darkThemeLabelColor
    Row(modifier = Modifier.fillMaxWidth()) {
        // The blank text fills the label column's width so the header titles line up over the
        // value columns rather than starting at the left edge.
        Text(
            text = "", modifier = Modifier
                .weight(.5f)
                .padding(start = 24.dp, top = 8.dp, end = 7.dp, bottom = 8.dp),
            style = createButtonTextStyle().copy(color = color, fontSize = 10.sp)
        )
        Text(
            text = stringResource(R.string.label_you).uppercase(), modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .weight(.23f),
            textAlign = TextAlign.Center,
            style = createButtonTextStyle().copy(color = color, fontSize = 10.sp)
        )
        // Without an opponent, the .22 column is dropped and the other weights share the row. For
        // example, the label column then gets .5/.78, about 64% of the width.
        if (showOpponent)
            Text(
                text = stringResource(R.string.label_them).uppercase(), modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .weight(.22f), textAlign = TextAlign.Center,
                style = createButtonTextStyle().copy(color = color, fontSize = 10.sp)
            )
        // Keeps the chevron column's width so the header stays aligned with rows that show an icon
        // or a spacer there.
        Spacer(modifier = Modifier.weight(.05f))
    }
}

@Composable
fun statRow(
    type: SetupUpdateContinuation,
    stats: SessionStatsUiState,
    expanded: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val color =
        if (MaterialTheme.colors.isLight) lightThemeLabelColor else darkThemeLabelColor
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(type.label),
            modifier = Modifier
                .height(rowIconSize.dp)
                .wrapContentHeight()
                .weight(.5f),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = createButtonTextStyle().copy(color = color)
        )

        // A null value or a missing key skips this cell entirely rather than drawing a blank. The
        // remaining weighted cells then widen, and this row no longer lines up with its
        // neighbours.
        stats.ownerStats.metrics[type]?.let {
            Text(
                text = it,
                modifier = Modifier
                    .height(rowIconSize.dp)
                    .wrapContentHeight()
                    .weight(weight = .23f),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = createButtonTextStyle().copy(color = color)
            )
        }

        // This is skipped both when there is no opponent and when the opponent's value for this
        // type is null.
        stats.opponentStats?.metrics?.get(type)?.let {
            Text(
                text = it,
                modifier = Modifier
                    .height(rowIconSize.dp)
                    .wrapContentHeight()
                    .weight(weight = .22f),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = createButtonTextStyle().copy(color = color)
            )
        }


        // Only types flagged with an icon get a tappable chevron. The chevron points up while
        // expanded and down otherwise.
        if (type.hasIcon) {
            val icon = if (expanded) arrowDropUpIcon else arrowDropDownIcon
            Image(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .weight(.05f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // With a null onClick, the tap is accepted but does nothing; the sub-rows
                        // below rely on this.
                        onClick?.invoke()
                    }
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
            )
        } else Spacer(modifier = Modifier.weight(.05f))
    }
}

@Composable
fun thrownSection(
    type: SetupUpdateContinuation,
    stats: SessionStatsUiState,
    expanded: Boolean,
    onClick: (() -> Unit)?
) {
    statRow(
        type = type,
        stats = stats,
        expanded = expanded,
        onClick = onClick
    )
    if (expanded) {
        // Sub-rows always pass expanded false and no click handler, so they cannot toggle anything
        // themselves.
        statRow(
            type = SetupUpdateContinuation.PUNCHES_THROWN,
            stats = stats,
            expanded = false,
            onClick = null
        )
        statRow(
            type = SetupUpdateContinuation.KICKS_THROWN,
            stats = stats,
            expanded = false,
            onClick = null
        )
    }
}

@Composable
fun outputSection(
    type: SetupUpdateContinuation,
    stats: SessionStatsUiState,
    expanded: Boolean,
    onClick: (() -> Unit)?
) {
    statRow(
        type = type,
        stats = stats,
        expanded = expanded,
        onClick = onClick
    )
    // When collapsed, only the header row is emitted, so the section shrinks to a single 36dp row.
    if (expanded) {
        statRow(
            type = SetupUpdateContinuation.PUNCH_OUTPUT,
            stats = stats,
            expanded = false,
            onClick = null
        )
        statRow(
            type = SetupUpdateContinuation.KICK_OUTPUT,
            stats = stats,
            expanded = false,
            onClick = null
        )
    }
}
