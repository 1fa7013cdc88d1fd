/*
 * Builds profile, leaderboard and rank rows from one shared row layout with a leading box, a
 * weighted trailing box, an optional middle slot and an optional arrow. SplitLayout owns the
 * sizing, and ProfileSection, ClickableCard, EmptyPlaceholder and ProfileStats each fill its slots
 * differently. RankInfoSection picks one of those rows from the rank data, places it between
 * section dividers and decides whether the whole block takes clicks. The remaining composables
 * provide the rank label, the white backing rectangle, a random avatar and a detail row with an
 * optional date line.
 */
package app.compose3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.base.model.user.UserProfile
import java.time.LocalDate

/**
 * Empty leading content, used by EmptyPlaceholder.
 */
val PlaceholderContent: @Composable BoxScope.() -> Unit = { }

/**
 * Also empty, passed as the leading content by ProfileSection.
 */
val DefaultContent: @Composable BoxScope.() -> Unit = { }

/**
 * The caller's modifier is chained after the row's own constraints, so the 56dp minimum height and
 * full width always apply. IntrinsicSize.Min height lets the leading box's fillMaxHeight match the
 * tallest child instead of growing without bound.
 */
@Composable
fun SplitLayout(
    modifier: Modifier = Modifier,
    leading: @Composable BoxScope.() -> Unit,
    trailing: @Composable BoxScope.() -> Unit,
    divider: (@Composable () -> Unit)? = null,
    showIcon: Boolean = true,
    showBar: Boolean = true
) {
    Row(
        modifier = Modifier.heightIn(min = 56.dp).height(IntrinsicSize.Min).fillMaxWidth().then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The leading box is at least 80dp wide and spans the row height. ActionButton is emitted
        // before leading(), so the leading content draws on top of it.
        Box(
            modifier = Modifier.fillMaxHeight().widthIn(min = 80.dp),
        ) {
            if(showIcon){
                // matchParentSize sizes the button to the box without taking part in the box's
                // measurement.
                ActionButton(modifier = Modifier.matchParentSize())
            }
            leading()
        }

        // Weight 1f gives the trailing content whatever width is left after the other children are
        // measured.
        Box(
            modifier = Modifier.weight(1f)
        ) {
               trailing()
        }

        // This slot holds content rather than a drawn line. ClickableCard and ProfileStats put a
        // number here.
        divider?.invoke()
        Spacer(modifier = Modifier .width(10.dp))
        if(showBar){
            Image(
                imageVector = TrailingArrowIcon,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                colorFilter = ColorFilter.tint(
                    if (MaterialTheme.colors.isLight) ArrowTintLight else ArrowTintDark
                )
            )
        }
        // This end spacer stays even when the arrow is hidden.
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * Draws the row at half opacity with an empty leading box and the profile's toString() as trailing
 * text.
 */
@Composable
fun ProfileSection(
    profile: UserProfile
) {
        SplitLayout(
            modifier = Modifier.alpha(0.5f),
            leading = DefaultContent,
            trailing = { Text(text = profile.toString()) }
        )

}

/**
 * The flags act independently. selected sets white text and shows the white rectangle, enabled
 * picks the primary or surface background, and only highlighted attaches onClick. The arrow is
 * always off.
 */
@Composable
fun ClickableCard(
    leaderboardItem: LeaderBoardItem,
    selected: Boolean,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    Column {
        val textColor = if (selected) Color.White else Color.Black
        val background = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.surface
        // When highlighted is false, taps do nothing even if enabled is true.
        val clickModifier = if (highlighted) Modifier.clickable { onClick() } else Modifier
        SplitLayout(
            modifier = Modifier.background(background).then(clickModifier),
            leading = { HashTagLabel(number = leaderboardItem.rank, color = textColor) },
            trailing = { Text(text = leaderboardItem.userName) },
            divider = { Text(text = leaderboardItem.score.toString()) },
            showIcon = selected,
            showBar = false
        )
        // The divider under each card is inset 20dp from the start.
        ItemDivider(Modifier.padding(start = 20.dp))
    }
}

/**
 * Shows the integer as plain text with no leading rectangle, and the arrow stays visible by
 * default.
 */
@Composable
fun EmptyPlaceholder(iconRes: Int) {
    SplitLayout(
        leading = PlaceholderContent,
        trailing = { Text(text = iconRes.toString()) },
        showIcon = false
    )
}

@Composable
fun RandomItemSelector(
    modifier: Modifier = Modifier,
    color: Color
) {
    // Picks one avatar variant at random and keeps it across recompositions.
    val gender by remember { mutableStateOf(Gender2.values().random()) }
    // AvatarInfo gets null as its first argument, whereas ProfileDetailRow passes its label there.
    UserAvatar(modifier = modifier, avatar = AvatarInfo(null, gender), backgroundColor = color)
}

/**
 * Example: if rounds is non-null, stats are shown and the block is clickable. If rankInfo is null
 * or rank is 0, the profile is shown without clicks. If rank is 3 and rounds is null,
 * EmptyPlaceholder(3) is shown and is clickable.
 */
@Composable
fun RankInfoSection(
    rankInfoUiState: RankInfoUiState,
    onClick: () -> Unit
) {
    val rankInfo = rankInfoUiState.rankInfo
    // A missing rankInfo counts as rank 0 and so reaches the profile branch.
    val rank = rankInfo?.rank ?: 0
    val content: @Composable () -> Unit
    val isClickable: Boolean
    // rounds is checked first, so it wins even when rank is 0 or below.
    if (rankInfo?.rounds != null) {
        content = { ProfileStats(profile = rankInfoUiState.profile, partnerInvite = rankInfo) }
        isClickable = true
    } else if (rank <= 0) {
        content = { ProfileSection(profile = rankInfoUiState.profile) }
        isClickable = false
    } else {
        content = { EmptyPlaceholder(rank) }
        isClickable = true
    }
    val clickModifier = if (isClickable) Modifier.clickable(onClick = onClick) else Modifier
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.rankBackground)
            .then(clickModifier)
    ) {
        SectionDivider()
        content()
        SectionDivider()
    }
}

/**
 * The BoxScope receiver is what allows align(Center). For example, number 7 renders "#7". A null
 * color falls back to LabelColor.
 */
@Composable
fun BoxScope.HashTagLabel(
    modifier: Modifier = Modifier,
    number: Int,
    color: Color? = null
) {
    Text(
        text = "#$number",
        modifier = Modifier.align(Alignment.Center).padding(horizontal = 10.dp).then(modifier),
        color = color ?: LabelColor,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily(),
            lineHeight = 16.sp
        )
    )
}

@Composable
fun ActionButton(
    modifier: Modifier
) {
    // Canvas gets its size only from the modifier, so without a size it draws nothing. SplitLayout
    // passes matchParentSize.
    Canvas(modifier = modifier) {
        drawRect(color = Color.White)
    }
}

@Composable
fun ProfileDetailRow(
    modifier: Modifier = Modifier,
    label: String,
    gender: Gender2?,
    value: String,
    date: LocalDate? = null
) {
    // Lays out a 12dp gap, the avatar, another 12dp gap, then a text column. The value is cut to
    // one line with an ellipsis.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(12.dp))
        UserAvatar(
            avatar = AvatarInfo(label, gender),
            backgroundColor = if (MaterialTheme.colors.isLight) AvatarBackgroundLight else AvatarBackgroundDark
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = value, overflow = TextOverflow.Ellipsis, maxLines = 1, style = titleStyle())
            // The date line is emitted only when a date is given.
            if (date != null) {
                Text(text = formatIsoDate(date, false, null), style = subtitleStyle())
            }
        }
    }
}

@Composable
fun ProfileStats(
    profile: UserProfile,
    partnerInvite: PartnerInvite
) {
    // If rounds, createdAt or weight is null, nothing is emitted. RankInfoSection checks only
    // rounds, so that case leaves nothing between its dividers.
    val rounds = partnerInvite.rounds ?: return
    val createdAt = partnerInvite.createdAt ?: return
    val weight = partnerInvite.weight ?: return

    // The leading box shows "#" plus the round count, the trailing box shows createdAt, and the
    // weight goes in the middle slot.
    SplitLayout(
        leading = {
            HashTagLabel(number = rounds)
        },
        trailing = {
            Text(text = createdAt.toString())
        },
        divider = {
            Text(text = weight.toString())
        }
    )
}
