/*
 * Renders the parts of a challenge screen from a ChallengeDetails: a header with background art,
 * title, countdown and either a progress header or a badge; a tappable progress card with a ring;
 * a list of achievement levels; and a table of point rules. Each function only reads its
 * ChallengeDetails argument and emits layout, keeping no state of its own, while taps go back to
 * the caller through the passed-in callbacks. AchievementLevels and HowItWorks emit several
 * sibling elements with no wrapping container, so the caller's layout decides how they stack, and
 * they stack vertically only inside a Column. The card sections share the withCardBorder styling
 * and pick their divider colour from MaterialTheme's light or dark setting.
 */
package app.nav.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cynenix.android.R
import app.challenge2.ChallengeDetails
import components.TopProgressHeader
import components.countdown
import app.typography.displayFontFamily
import images.rememberImage
import modifiers.withCardBorder
import app.lambdas.ArcShape
import theme.Dimens
import app.theme.AppColors as ThemeColors
import typography.createBodyTextStyle
import typography.createButtonTextStyle
import typography.createHeadingTextStyle
import typography.createHeadlineTextStyle
import typography.createLabelTextStyle
import typography.createLargeTextStyle
import typography.createOverlineTextStyle
import typography.createSubtitleTextStyle
import typography.createTitleTextStyle

/**
 * Held as one file-level lambda, so every IconButton in this file gets the same content instance;
 * the null contentDescription makes accessibility services treat the arrow as decorative.
 */
private val backButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null
    )
}

/**
 * Emits a heading, a subheading and a bordered card with one row per achievement as siblings in
 * the caller's scope; an empty achievements list still draws the headings and an empty card.
 */
@Composable
fun AchievementLevels(details: ChallengeDetails) {
    val achievements = details.achievements

    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(id = R.string.title_achievement_levels),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = createOverlineTextStyle()
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = stringResource(id = R.string.label_achievement_levels),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = createLargeTextStyle()
    )
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .withCardBorder(shape = Dimens.cardShape)
    ) {
        // Each row shows the image, a name and level column that takes the width left over through
        // weight(1f), and the points at the right edge.
        achievements.forEachIndexed { index, achievement ->
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads the image URL with a crossfade and shows the goal_reached drawable as
                // the placeholder while loading.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(achievement.imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    placeholder = rememberImage(res = R.drawable.goal_reached),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = achievement.name,
                        style = createTitleTextStyle()
                    )
                    Text(
                        text = achievement.level,
                        style = createBodyTextStyle()
                    )
                }
                Text(
                    text = achievement.points,
                    style = createSubtitleTextStyle()
                )
            }
            // Divider between entries, not after the last one
            if (index < achievements.size - 1) {
                // With three achievements size - 1 is 2, so only indices 0 and 1 get a divider,
                // and a single achievement gets none; the 1 dp line uses the light or dark divider
                // colour from the current theme.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(
                            color = if (MaterialTheme.colors.isLight) ThemeColors.dividerLight else ThemeColors.dividerDark
                        )
                )
            }
        }
    }
    // Leaves 72 dp of empty space below the card, more than the 24 dp that HowItWorks ends with.
    Spacer(modifier = Modifier.height(72.dp))
}

/**
 * Builds the top header in one Box whose children are all aligned top-centre and drawn in order,
 * so later children paint over earlier ones.
 */
@Composable
fun GoalReachedScreen(details: ChallengeDetails, onBackClick: () -> Unit) {
    val isCompleted = details.isCompleted

    // The badge below starts at 170 dp and is 136 dp tall, ending at 306 dp, which fits in the 314
    // dp used when the challenge is not completed; the completed layout uses 298 dp instead.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (isCompleted) 298.dp else 314.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // The background fills the width at 240 dp, cropped to fill and clipped by ArcShape, so
        // the title and badge drawn later sit on top of it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(details.bgUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .clip(ArcShape()),
            placeholder = rememberImage(res = R.drawable.img_red_blue_white_gradient_background),
            contentScale = ContentScale.Crop
        )
        // The countdown is drawn only when countdownLabel is non-null.
        details.countdownLabel?.let { countdown(it) }
        // The title is capped at two lines and ellipsized; because lineHeight equals fontSize, two
        // lines take 88 sp.
        Text(
            text = details.name,
            modifier = Modifier.padding(start = 32.dp, top = 54.dp, end = 32.dp),
            color = ThemeColors.headerText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                fontSize = 44.sp,
                fontFamily = displayFontFamily(),
                lineHeight = 44.sp
            )
        )
        val top = details.topProgress
        // Completed challenges show TopProgressHeader with the top progress image, title and
        // subtitle; other challenges show the badge image. Both start 170 dp from the top.
        if (isCompleted) {
            TopProgressHeader(Modifier.padding(top = 170.dp), top.imageUrl, top.title, top.subtitle)
        } else {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(details.badgeUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 170.dp)
                    .size(136.dp),
                placeholder = rememberImage(res = R.drawable.goal_reached),
                contentScale = ContentScale.Fit
            )
        }
        // The back button comes last so it is drawn above the background and title, and its own
        // TopStart alignment overrides the Box's TopCenter default.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.align(Alignment.TopStart),
            content = backButtonContent
        )
    }
}

/**
 * Renders a bordered card that shows the top progress title, subtitle and a report link beside a
 * circular progress ring, and calls onReportClick when the card is tapped.
 */
@Composable
fun ProgressReport(details: ChallengeDetails, onReportClick: () -> Unit) {
    val top = details.topProgress

    // Modifier order matters: the first padding sits outside the border, clickable covers the
    // bordered card, and the inner padding sits inside it, so taps anywhere in the padded card
    // area register.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .withCardBorder(shape = Dimens.reportCardShape)
            .clickable { onReportClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes whatever width the 72 dp ring leaves.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = top.title,
                style = createHeadingTextStyle()
            )
            Text(
                text = top.subtitle,
                style = createBodyTextStyle()
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label is raised by 1 dp so it lines up better with the 12 dp arrow beside
                // it.
                Text(
                    text = stringResource(id = R.string.progress_report_screen_title),
                    modifier = Modifier.offset(y = (-1).dp),
                    style = createBodyTextStyle().copy(fontWeight = FontWeight.Bold),
                    color = MaterialTheme.colors.onSurface
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
        // Full track ring, the progress ring on top of it, and the badge in the middle
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                progress = 1f,
                modifier = Modifier.size(72.dp),
                color = if (MaterialTheme.colors.isLight) ThemeColors.progressTrackLight else ThemeColors.progressTrackDark,
                strokeWidth = 4.dp
            )
            // This ring is drawn over the full track ring, so only the completed fraction shows in
            // the foreground colour; a progress of 0.25 draws a quarter arc over the grey full
            // circle.
            CircularProgressIndicator(
                progress = top.progress,
                modifier = Modifier.size(72.dp),
                color = MaterialTheme.colors.onSurface,
                strokeWidth = 4.dp
            )
            // A 48 dp badge inside the 72 dp ring leaves 12 dp per side, 8 dp of gap once the 4 dp
            // stroke is taken off.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(top.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholder = rememberImage(res = R.drawable.goal_reached),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Emits a heading and a bordered table with a header row, a divider and one row per rule, as
 * siblings in the caller's scope.
 */
@Composable
fun HowItWorks(details: ChallengeDetails) {
    val rules = details.rules

    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(id = R.string.title_how_it_works),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = createOverlineTextStyle()
    )
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .withCardBorder(shape = Dimens.cardShape)
    ) {
        // The weighted spacer pushes the points label to the right edge, opposite the action
        // label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = stringResource(id = R.string.label_action),
                style = createLabelTextStyle()
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.label_points),
                style = createLabelTextStyle()
            )
        }
        // This divider under the header row is always drawn, even when rules is empty.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = if (MaterialTheme.colors.isLight) ThemeColors.dividerLight else ThemeColors.dividerDark
                )
        )
        // Each rule row puts its label on the left and "=" and the value on the right, pushed over
        // by a weighted spacer.
        rules.forEachIndexed { index, rule ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = rule.label,
                    style = createLargeTextStyle()
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "=",
                    style = createButtonTextStyle()
                )
                // The value sits in a fixed 64 dp right-aligned box, so values with different
                // numbers of digits still line up in one column across rows.
                Text(
                    text = rule.value,
                    modifier = Modifier.width(64.dp),
                    textAlign = TextAlign.End,
                    style = createHeadlineTextStyle()
                )
            }
            // Divider between entries, not after the last one
            if (index < rules.size - 1) {
                // As with achievements, two rules give one divider, after index 0 only.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(
                            color = if (MaterialTheme.colors.isLight) ThemeColors.dividerLight else ThemeColors.dividerDark
                        )
                )
            }
        }
    }
    // Leaves 24 dp of space after the table.
    Spacer(modifier = Modifier.height(24.dp))
}
