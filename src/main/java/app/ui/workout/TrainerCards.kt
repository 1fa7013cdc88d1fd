/*
 * Provides three Compose widgets for workout screens: a pink pill button showing only an icon, a
 * title-over-subtitle button, and a trainer card. SubtitledButton and TrainerCard pick container
 * and text colors the same way, from one flag and whether the Material theme is light. TrainerCard
 * layers a blank button, the trainer's name and a remote photo inside one 108 dp Box, so the
 * button gives the background and click while the text and image sit over it.
 */
package app.ui.workout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.Dimens
import app.theme5.ThemeColorValues as ThemeColors
import app.ui.typography.appFontFamily
import app.util.composedName

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cynenix.base.model.WorkoutTrainer

/**
 * The icon goes in the text slot with the icon slot left empty, so the 46 by 180 dp button shows
 * only a centered white icon.
 */
@Composable
fun ActionIconButton(
  @DrawableRes icon: Int,
  onClick: () -> Unit
) {
  ExtendedFloatingActionButton(
    text = {
      Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier.size(22.dp)
      )
    },
    onClick = onClick,
    modifier = Modifier
      .height(46.dp)
      .width(180.dp),
    icon = {},
    shape = RoundedCornerShape(40),
    backgroundColor = ThemeColors.pink
  )
}

@Composable
fun SubtitledButton(
  title: String,
  subtitle: String,
  selected: Boolean,
  onClick: () -> Unit
) {
  val isLightTheme = MaterialTheme.colors.isLight
  // Selected gives green in light theme and orange in dark; unselected gives orange in light and
  // navy in dark.
  val containerColor = when {
    selected -> if (isLightTheme) ThemeColors.green else ThemeColors.orange
    else -> if (isLightTheme) ThemeColors.orange else ThemeColors.navy
  }
  // Text color pairs with containerColor, for example orange text on navy when unselected in dark
  // theme.
  val contentColor = when {
    selected -> if (isLightTheme) ThemeColors.white else ThemeColors.onPrimary
    else -> if (isLightTheme) ThemeColors.onPrimary else ThemeColors.orange
  }

  Button(
    onClick = onClick,
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 6.dp, vertical = 6.dp),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = containerColor,
      contentColor = contentColor
    ),
    shape = RoundedCornerShape(Dimens.cornerRadius)
  ) {
    Column(
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = title,
        style = MaterialTheme.typography.button
      )
      Text(
        text = subtitle,
        style = MaterialTheme.typography.caption
      )
    }
  }
}

@Composable
fun TrainerCard(
  trainer: WorkoutTrainer?,
  isPlanTrainer: Boolean,
  onClick: (WorkoutTrainer) -> Unit
) {
  val isLightTheme = MaterialTheme.colors.isLight
  // Same mapping as SubtitledButton keyed on isPlanTrainer, so the plan trainer's card looks like
  // a selected button.
  val cardBackground = when {
    isPlanTrainer -> if (isLightTheme) ThemeColors.green else ThemeColors.orange
    else -> if (isLightTheme) ThemeColors.orange else ThemeColors.navy
  }
  val cardTextColor = when {
    isPlanTrainer -> if (isLightTheme) ThemeColors.white else ThemeColors.onPrimary
    else -> if (isLightTheme) ThemeColors.onPrimary else ThemeColors.orange
  }

  Box(
    modifier = Modifier
      .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
      .height(108.dp)
  ) {
    // With a null trainer the Box still takes its height but draws nothing and has no click.
    trainer?.let {
      // Drawn first so it lies underneath; its empty content just supplies the background, rounded
      // shape and the click that hands the trainer to onClick.
      Button(
        onClick = { onClick(it) },
        modifier = Modifier
          .fillMaxWidth()
          .height(height = 108.dp)
          .align(Alignment.BottomCenter),
        colors = ButtonDefaults.buttonColors(
          backgroundColor = cardBackground
        ),
        shape = RoundedCornerShape(Dimens.cornerRadius)
      ) {}

      // Every space in the composed name becomes a line break, stacking name words right-aligned
      // at the top end; beyond four lines the text is cut off.
      Text(
        composedName(it.firstName, it.middleName, it.lastName, it.nickname).replace(" ", "\n"),
        modifier = Modifier
          .padding(horizontal = 16.dp, vertical = 16.dp)
          .align(Alignment.TopEnd),
        color = cardTextColor,
        textAlign = TextAlign.End,
        lineHeight = 14.sp,
        maxLines = 4,
        style = TextStyle(
          fontSize = 14.sp,
          fontWeight = FontWeight.Bold,
          fontFamily = appFontFamily(),
          lineHeight = 16.sp
        )
      )

      // Loads photoUrl with a crossfade, bottom-start aligned and scaled to its width; drawn last,
      // it sits above the button.
      AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
          .data(it.photoUrl)
          .crossfade(true)
          .build(),
        contentDescription = null,
        modifier = Modifier
          .height(100.dp)
          .align(Alignment.BottomStart)
          .padding(start = 10.dp, end = 20.dp),
        contentScale = ContentScale.FillWidth
      )
    }
  }
}
