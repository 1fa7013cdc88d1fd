/*
 * Builds the workout rating sheet from the flows in WorkoutRatingUiState. RatingSection collects
 * isSubmitted and animates between the thank-you view and RatingForm. RatingForm collects the star
 * count once and passes it to StarRow, the no-rating hint and ReviewSection. None of these
 * composables change state themselves: every tap or text edit goes up through the callbacks, and
 * the flows then decide what is shown.
 */
package app.feedback

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.AppDivider
import app.components.SurfaceCard
import app.fonts.appFontFamily
import app.sessiondetail.WorkoutRatingUiState
import app.theme5.ThemeColors
import app.typography.bodyStyle
import app.typography.titleStyle
import com.cynenix.android.R

@Composable
public fun RatingForm(state: WorkoutRatingUiState, title: String, onStarClick: (Int) -> Unit, onReviewChange: (String) -> Unit, onSubmitClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily(), lineHeight = 24.sp))
        Spacer(modifier = Modifier.height(20.dp))
        // Zero means no rating yet; reading the value here recomposes the whole form on each star
        // change.
        val stars = state.stars.collectAsState().value
        SurfaceCard { StarRow(filledCount = stars, onStarClick = onStarClick) }
        Spacer(modifier = Modifier.height(10.dp))
        // Shown only while stars is 0, so it animates out on the first tap and back in if the
        // count returns to 0.
        AnimatedVisibility(visible = stars == 0) { RatingHint() }
        Spacer(modifier = Modifier.height(10.dp))
        SurfaceCard { ReviewSection(state, stars, onSubmitClick, onReviewChange) }
    }
}

@Composable
public fun RatingSection(title: String, workoutRatingUiState: WorkoutRatingUiState, onLinkClick: () -> Unit, onStarClick: (Int) -> Unit, onReviewChange: (String) -> Unit, onSubmitClick: () -> Unit) {
    // Both AnimatedVisibility blocks below read this one value, so only one of them is visible at
    // a time, though both can be on screen while the exit and enter animations run.
    val isSubmitted = workoutRatingUiState.isSubmitted.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 45.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(10.dp))
        // Drag handle
        Box(modifier = Modifier.width(40.dp).height(4.dp).background(MaterialTheme.colors.onSurface, CircleShape))
        Spacer(modifier = Modifier.height(40.dp))
        AnimatedVisibility(visible = isSubmitted.value) {
            // showHelpLink is collected inside this content, so it is read only while the
            // thank-you view is composed.
            FeedbackThanks(onLinkClick = onLinkClick, showHelpLink = workoutRatingUiState.showHelpLink.collectAsState().value)
        }
        AnimatedVisibility(visible = !isSubmitted.value) {
            RatingForm(state = workoutRatingUiState, title = title, onStarClick = onStarClick, onReviewChange = onReviewChange, onSubmitClick = onSubmitClick)
        }
    }
}

@Composable
public fun FeedbackThanks(onLinkClick: () -> Unit, showHelpLink: Boolean) {
    // The minimum of 140dp keeps the view's height when showHelpLink is false and only the title
    // is drawn.
    Column(modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.label_thank_you_for_feedback), style = titleStyle())
        Spacer(modifier = Modifier.height(20.dp))
        if (showHelpLink) {
            AppDivider(modifier = Modifier.width(100.dp), color = if (MaterialTheme.colors.isLight) ThemeColors.grey else ThemeColors.darkGrey)
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = stringResource(R.string.label_visit_help_center), style = bodyStyle())
            // Only the host is shown, for example "help-center.example" from this URL; an empty
            // string is used if parsing yields no host.
            val linkText = Uri.parse("http://help-center.example/").host ?: ""
            // Tapping only calls onLinkClick; nothing here opens the URL.
            Text(text = AnnotatedString(linkText), modifier = Modifier.clickable { onLinkClick() }, color = ThemeColors.amber, style = bodyStyle())
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
