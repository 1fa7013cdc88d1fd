/*
 * Provides two Compose pieces for a challenge header, both drawn light on a dark rounded
 * background.
 */
package app.challenge.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme5.DarkBackground
import app.theme5.LightContent
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.labelStyle
import coil.compose.AsyncImage

// Written new: the post-workout challenge update's header parts (app/challenge3/ChallengeScreens.kt calls them).

/** The challenge's status ("Ends in 3 days", "Ended") on a dark pill at the top of the header. */
@Composable
fun ChallengeStatusLabel(text: String) {
    // Modifier order matters: the top padding comes before the background, so the 16dp gap above
    // stays outside the pill, and the later padding insets the text 12dp and 4dp inside it.
    Text(
        text,
        modifier = Modifier.padding(top = 16.dp).background(DarkBackground, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 4.dp),
        color = LightContent,
        style = labelStyle(),
    )
}

/** The badge progress under the title: what was earned, what comes next, the share of the way to it and the next badge's image. */
@Composable
fun ChallengeSummaryStats(title: String, subtitle: String, progressNumber: Float, progressUrl: String, modifier: Modifier = Modifier) {
    // Background then padding puts the 12dp inset inside the 8dp-rounded dark box; the modifier
    // passed in applies before both.
    Row(modifier.background(DarkBackground, RoundedCornerShape(8.dp)).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width the image leaves, which keeps the image
        // at the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, color = LightContent, style = bodyStyle())
            Text(subtitle, color = LightContent, style = captionStyle())
            // progressNumber is the fraction done: 0.25 fills a quarter of the bar.
            LinearProgressIndicator(progressNumber, Modifier.padding(top = 8.dp))
        }
        // A null description leaves the badge image out of accessibility announcements.
        AsyncImage(model = progressUrl, contentDescription = null, modifier = Modifier.padding(start = 12.dp).size(48.dp))
    }
}
