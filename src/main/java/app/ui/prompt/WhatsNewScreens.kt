/*
 * Renders a full-screen prompt from a PromptHandler: a close button, a bordered tag line, the
 * first section's image, title and body, and a confirm button. Only options[0] is displayed. An
 * empty options list shows just the tag line and the button. Both buttons forward to the handler's
 * onCancel and onConfirm, so all navigation decisions live in the handler.
 */
package app.ui.prompt

import android.support.v4.media.session.FilledCloseIcon

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.icons.CloseIcon
import app.promo.Section
import app.theme5.IconTint
import app.theme5.MaxContentWidth
import app.theme5.screenBackground
import app.theme5.tagBorder
import app.typography.bodyFontFamily
import app.typography.headingFontFamily
import app.ui3.ActionButton

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cynenix.android.R

import androidx.compose.ui.text.font.FontWeight

@Composable
fun ItemsScreen(state: PromptHandler) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.screenBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Placed in the outer full-width column, outside the width cap applied to the content
        // below.
        FilledCloseIcon(
            icon = CloseIcon,
            onClick = state::onCancel,
            tint = IconTint,
            filled = true
        )
        // On wide screens the content is capped at MaxContentWidth; narrower screens are filled
        // completely. Both keep 32dp of side padding.
        Column(
            modifier = Modifier
                .widthIn(max = MaxContentWidth)
                .fillMaxSize()
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Subtitle(state.message)
            Spacer(modifier = Modifier.height(24.dp))
            // Every access below casts options[0] to Section, and this check keeps index 0 valid
            // when the list is empty.
            if (state.options.isNotEmpty()) {
                ItemCard((state.options[0] as Section).imageUrl)
                // A whitespace-only title still renders the label and its spacer; only an empty
                // title skips both.
                if ((state.options[0] as Section).title.isNotEmpty()) {
                    UppercaseLabel((state.options[0] as Section).title)
                    Spacer(modifier = Modifier.height(18.dp))
                }
                SectionHeader((state.options[0] as Section).body)
            }
            Spacer(modifier = Modifier.height(30.dp))
            ActionButton(
                text = state.title.ifBlank {
                    stringResource(id = R.string.label_got_it)

                },
                onClick = state::onConfirm,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Because of weight(1f) in the parent ColumnScope, the image area absorbs leftover height. This
 * keeps the label, body and button below it, and the area scrolls vertically if its content
 * overflows.
 */
@Composable
private fun ColumnScope.ItemCard(imageUrlOrTitle: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(
                state = rememberScrollState(),
                enabled = true
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The string passed in is an image URL.
        DescriptionText(imageUrlOrTitle)
        Spacer(modifier = Modifier.height(height = 20.dp))
    }
}

@Composable
private fun ColumnScope.DescriptionText(text: String) {
    // Coil loads the URL asynchronously and crossfades it in. The image has no content description
    // and is capped at 350dp tall.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(text)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .heightIn(max = 350.dp)
            .weight(1f),
    )
}

/**
 * Section title, shown uppercased at 24sp in the heading font.
 */
@Composable
private fun UppercaseLabel(text: String) {
    Text(
        text = text.uppercase(),
        style = TextStyle(
            fontWeight = FontWeight.w,
            fontSize = 24.sp,
            fontFamily = headingFontFamily()
        ),
    )
}

/**
 * Centered body paragraph at 14sp with an 18sp line height, in the body font.
 */
@Composable
private fun SectionHeader(text: String) {
    Text(
        text = text,
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.w,
            fontFamily = bodyFontFamily()
        ).copy(
            lineHeight = 18.sp
        ),
        textAlign = TextAlign.Center,
    )
}

/**
 * The border comes before padding in the chain, so the 25dp/4dp padding sits inside the 2dp
 * border. The border's corners are rounded by 5 percent.
 */
@Composable
private fun Subtitle(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .border(
                width = 2.dp,
                color = MaterialTheme.colorScheme.tagBorder,
                shape = RoundedCornerShape(5)
            )
            .padding(horizontal = 25.dp, vertical = 4.dp),
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.w,
            fontFamily = bodyFontFamily()
        ),
    )
}

private val sections = listOf(
    Section(
        title = "Download Your Workout",
        body = "Don’t let bad wifi ruin a good workout! Now you can download workouts to your device for uninterrupted streaming.",
        imageUrl = "https://us-west-2.graphassets.com/ENVIRONMENT_ID/ASSET_ID"
    )
)
