/*
 * Bridges the rating state to the sheet: the submitted flag is passed through as a live flow,
 * while the help-link flag is wrapped in a new one-value flow on every read, which nothing updates
 * afterwards. The review section reads the review text from the state and hands each edit back
 * through a callback, leaving the state change to the caller. The last overload lets the help
 * link's text take one of the theme's packed colours.
 */
package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.PrimaryButton
import app.fonts.appFontFamily
import app.sessiondetail.WorkoutRatingUiState
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The rating sheet's pieces that no file holds, as the first commit's merged lambdas draw them
// (app/screen/ComposeLambdaDispatcher.kt kind 4, app/callbacks/ScreenContent.kt's review input).

/** Whether the rating was sent: the state's submitted flag. */
val WorkoutRatingUiState.isSubmitted: StateFlow<Boolean> get() = submitted

/** Whether the thanks show the help center's link: the state's showFeedbackLink. */
val WorkoutRatingUiState.showHelpLink: StateFlow<Boolean> get() = MutableStateFlow(showFeedbackLink)

/** The hint under the stars while none is filled. */
@Composable
fun RatingHint() = Text(
    stringResource(R.string.label_select_your_rating),
    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily(), lineHeight = 16.sp),
)

/** The review's input and Send, which sends the rating once a star is given. */
@Composable
fun ReviewSection(state: WorkoutRatingUiState, stars: Int, onSubmitClick: () -> Unit, onReviewChange: (String) -> Unit) {
    // A null review shows as an empty field.
    val review = state.review.collectAsState().value
    Column(Modifier.fillMaxWidth()) {
        // The field shows only what the state holds, so typing appears only once onReviewChange
        // has updated review.
        OutlinedTextField(review ?: "", onReviewChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.label_review_workout)) })
        Spacer(Modifier.height(20.dp))
        // Zero stars disables Send and any positive count enables it, so a review alone cannot be
        // sent.
        PrimaryButton(stringResource(R.string.label_send), onSubmitClick, enabled = stars > 0)
    }
}

/** A text in one of the theme's packed colours (the thanks' help center link). */
@Composable
internal fun Text(text: AnnotatedString, modifier: Modifier, color: Long, style: TextStyle) =
    Text(text, modifier, Color(color.toULong()), style = style)
