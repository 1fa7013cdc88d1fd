/*
 * Shows a full-screen celebration for a finished challenge. A confetti animation fills the
 * background, a close button sits in the top-end corner, a layered badge image appears near the
 * top, and a column at the bottom shows the score, name, badge text and a button. Every value
 * shown is read from the ChallengeActions passed in, and both user actions go back to it, so the
 * composable keeps no state of its own beyond the remembered Lottie composition. Children of the
 * outer Box draw in the order they are declared, so the confetti lies behind everything else.
 */
package app.challenge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.ActionButton
import app.fonts.headlineFontFamily
import app.theme.AppColors
import app.typography.bodyStyle
import app.typography.labelStyle
import app.typography.titleStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cynenix.android.R
import util.drawablePainter

@Composable
fun ChallengeCompleteScreen(
    state: ChallengeActions
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The delegate reads a remembered State that is null until the raw resource loads, so
        // nothing is animated at first and the screen recomposes once the composition arrives.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_animation))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The button is declared after the full-size animation, so it draws above it and gets the
        // taps.
        IconButton(
            onClick = { state.dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        // The box is 370dp and sits 124dp from the top, but wrapContentSize(unbounded = true) lets
        // a child larger than that, such as the 800dp glow, measure at full size and overflow
        // around the centre instead of being clamped.
        Box(
            modifier = Modifier
                .padding(top = 124.dp)
                .size(370.dp)
                .wrapContentSize(unbounded = true),
            contentAlignment = Alignment.Center,
        ) {
            // The glow is drawn first and at half opacity so that it sits beneath the shadow and
            // the badge.
            Image(
                painter = painterResource(R.drawable.img_achievement_glow),
                contentDescription = null,
                modifier = Modifier
                    .size(800.dp)
                    .alpha(0.5f),
                contentScale = ContentScale.Fit,
            )
            // The padded shadow is 276dp tall and centred in 370dp, so its top is at 47dp and the
            // visible strip spans 297dp to 323dp; the 240dp badge spans 65dp to 305dp, so the
            // shadow overlaps its bottom 8dp.
            Image(
                painter = painterResource(R.drawable.img_achievement_shadow),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 250.dp)
                    .size(220.dp, 26.dp),
                contentScale = ContentScale.Inside,
            )
            // Coil loads the badge from the state's image URL and crossfades it in, showing the
            // local placeholder until then; Crop fills the 240dp square without leaving empty
            // bands.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(240.dp),
                placeholder = drawablePainter(R.drawable.goal_reached),
                contentScale = ContentScale.Crop,
            )
        }
        // The bottom-aligned column stacks the score, label, name and badge line above the button,
        // with fixed spacers setting the gaps.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.summary,
                color = AppColors.textPrimary,
                style = TextStyle(fontSize = 74.sp, fontFamily = headlineFontFamily()),
            )
            Text(
                text = stringResource(R.string.label_points_earned_title_case),
                color = AppColors.textSecondary,
                style = labelStyle(),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = state.name,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = titleStyle(),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = state.badgeLabel,
                color = AppColors.highlight,
                style = bodyStyle(),
            )
            // The 48dp gap separates the text block from the button.
            Spacer(modifier = Modifier.height(48.dp))
            // The bound method reference calls onViewAchievementsClick on this same state
            // instance.
            ActionButton(
                text = stringResource(R.string.label_view_achievements),
                onClick = state::onViewAchievementsClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            // This spacer keeps the button 36dp above the bottom edge.
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
