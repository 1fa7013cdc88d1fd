/*
 * Builds the welcome screen: a top area where four images cross-fade in an endless 20 second loop
 * behind a turned logo and a three-line title, and a bottom panel with a sign-in prompt, an
 * outlined button and a line of terms text. Every user action goes to the one WelcomeListener
 * passed into WelcomeScreen: the button calls onSkip, the terms-of-service words call onConfirm
 * and the privacy-policy words call onDismiss. Beyond the infinite transition that drives the
 * carousel, the composables keep no state of their own.
 */
package app.welcome

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.w
import androidx.compose.ui.text.font.x
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynenix.android.R
import app.profile4.AppFonts
import app.theme5.AppColors
import app.theme5.Dimens

/**
 * List order sets the carousel sequence. ImageCarousel reads entries by index modulo the list
 * size, so the list must not be empty, or the modulo divides by zero.
 */
val welcomeImageIds: List<Int> = listOf(
    R.drawable.img_welcome_1,
    R.drawable.img_welcome_2,
    R.drawable.img_welcome_3,
    R.drawable.img_welcome_4
)

@Composable
private fun ImageCarousel() {
    // Being remembered, the transition keeps running across recompositions rather than starting
    // over each time.
    val infiniteTransition = rememberInfiniteTransition()
    // Steps through the welcome images over a repeating 20 second cycle.
    val imageIndex by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 4,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 20_000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // When the integer index changes, the old image fades out while the new one fades in. The
    // index climbs linearly from 0 towards 4 over 20 seconds, so each image shows for about five
    // seconds. The value 4 can appear only at the very end of a cycle, and the modulo maps it back
    // to the first image (4 % 4 = 0) before Restart jumps back to 0.
    AnimatedContent(
        targetState = imageIndex,
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { index ->
        Image(
            painter = painterResource(
                id = welcomeImageIds[index % welcomeImageIds.size]
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun Logo() {
    // The 32dp width minus 6dp padding on each side leaves a 20dp slot. requiredSize then forces
    // the drawable to 84 by 18dp whatever that slot allows. rotate turns it a quarter turn so its
    // long side runs vertically. The tint recolours it with the primary text colour.
    Image(
        painter = painterResource(
            id = R.drawable.ic_logo_horizontal
        ),
        contentDescription = null,
        // The horizontal logo is turned upright inside a narrow strip.
        modifier = Modifier
            .width(32.dp)
            .padding(horizontal = 6.dp)
            .rotate(90f)
            .requiredSize(width = 84.dp, height = 18.dp),
        colorFilter = ColorFilter.tint(AppColors.textPrimary)
    )
}

@Composable
private fun WelcomeTitle(modifier: Modifier) {
    // All three lines share one base style. The middle line overrides only size and line height,
    // so colour, family and weight stay the same across the title.
    val style = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.w,
        fontFamily = AppFonts.titleFontFamily()
    ).copy(color = AppColors.textPrimary)
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.label_welcome_title_start).uppercase(),
            style = style
        )
        // The middle line is set at twice the 24sp base, with its own 52sp line height.
        Text(
            text = stringResource(R.string.label_welcome_title_middle).uppercase(),
            style = style.copy(fontSize = 48.sp, lineHeight = 52.sp)
        )
        Text(
            text = stringResource(R.string.label_welcome_title_end).uppercase(),
            style = style
        )
    }
}

@Composable
private fun TermsText(listener: WelcomeListener) {
    val linkColor = AppColors.link
    // Each link span is wrapped in a string annotation between push and pop. The tag marks the
    // character range that onClick checks later, and only the tag is compared, not the annotation
    // value.
    val text = buildAnnotatedString {
        append(stringResource(R.string.label_title_policy))
        pushStringAnnotation(tag = "termsOfServiceTag", annotation = "")
        withStyle(SpanStyle(color = linkColor)) {
            // The spaces around the link text sit inside the annotated range, so tapping them also
            // counts as a tap on the link.
            append(" " + stringResource(R.string.label_terms_of_service) + " ")
        }
        // pop closes the terms annotation. Without it, the following "and" text would also fall in
        // the terms range and trigger onConfirm.
        pop()
        append(stringResource(R.string.label_and))
        pushStringAnnotation(tag = "privacyPolicyTag", annotation = "")
        withStyle(SpanStyle(color = linkColor)) {
            append(" " + stringResource(R.string.label_privacy_policy))
        }
        pop()
    }
    // The copied style swaps the 22sp line height for 18sp and sets the tertiary text colour.
    ClickableText(
        text = text,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.w,
            fontFamily = AppFonts.bodyFontFamily(),
            lineHeight = 22.sp
        ).copy(color = AppColors.textTertiary, lineHeight = 18.sp),
        onClick = { offset ->
            if (text.getStringAnnotations("termsOfServiceTag", offset, offset).isNotEmpty()) {
                // This runs when the tapped character offset falls inside the terms-of-service
                // range. Taps on the plain text before or between the links match neither tag and
                // do nothing.
                listener.onConfirm()
            }
            if (text.getStringAnnotations("privacyPolicyTag", offset, offset).isNotEmpty()) {
                // The two annotated ranges don't overlap, so one tap triggers at most one of the
                // two listener calls.
                listener.onDismiss()
            }
        }
    )
}

@Composable
private fun SignInButton(onClick: () -> Unit) {
    // Height is fixed at 48dp, but width is only capped at Dimens.maxButtonWidth, so below that
    // cap the button wraps its label.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .height(48.dp)
            .widthIn(max = Dimens.maxButtonWidth),
        border = BorderStroke(width = 3.dp, color = AppColors.textPrimary),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = AppColors.buttonBackground,
            contentColor = AppColors.textPrimary
        )
    ) {
        Text(
            text = stringResource(R.string.label_sign_in_with_email).uppercase()
        )
    }
}

/**
 * This is the public entry point. The listener passed in receives every action from the screen.
 */
@Composable
fun WelcomeScreen(state: WelcomeListener) {
    WelcomeContent(listener = state)
}

@Composable
private fun WelcomeContent(listener: WelcomeListener) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives the image area all the height left once the bottom panel is measured.
        // Box draws its children in order, so the carousel sits behind the logo and the title. The
        // logo keeps Box's default top-start position.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            ImageCarousel()
            Logo()
            WelcomeTitle(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = 24.dp, vertical = 32.dp)
            )
        }
        Box(
            modifier = Modifier
                .background(AppColors.surface)
                .padding(horizontal = 24.dp, vertical = 32.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A small 8sp uppercase prompt sits above the sign-in button.
                Text(
                    text = stringResource(R.string.label_please_sign_in).uppercase(),
                    color = AppColors.textSecondary,
                    style = TextStyle(
                        fontSize = 8.sp,
                        fontWeight = FontWeight.x,
                        fontFamily = AppFonts.bodyFontFamily()
                    )
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // The button is wired to onSkip, which WelcomeViewModel turns into navigation to
                // the email login route.
                SignInButton(onClick = { listener.onSkip() })
                // The 36dp vertical padding separates the terms text from the button above it and
                // from the panel's bottom edge.
                Box(
                    modifier = Modifier.padding(vertical = 36.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    TermsText(listener = listener)
                }
            }
        }
    }
}
