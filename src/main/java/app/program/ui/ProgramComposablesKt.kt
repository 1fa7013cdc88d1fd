/*
 * Builds the program overview screen in Compose, from its top bar down to a pinned enroll bar.
 * ProgramScreen draws the top bar and hands off to ProgramContent. ProgramContent collects the
 * state holder's flows and picks an error, loading or detail view from the UI state.
 * ProgramDetails lays out every section and routes each tap back to the holder through lambdas.
 * The three dialogs read their visibility flags from the holder, and each close writes false back
 * through the same toggle, so that holder is the only owner of dialog state.
 */
package app.program.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import appbar.AppTopBar
import coil.compose.AsyncImage
import com.cynenix.android.R
import components.ErrorView
import dialogs.EnrolledDialog
import errors.errorMessage
import theme.appFontFamily
import format.formatTrainerName
import icons.BackIcon
import app.program.ProgramOverviewAndDetail
import app.workout2.UiState
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.NamedOpponent
import theme.AccentColor
import theme.DimGray
import theme.Graphite
import theme.Highlight
import theme.Ink
import theme.LightGray
import theme.MidGray
import theme.Mist
import theme.NearBlack
import theme.NearWhite
import theme.PaleGray
import theme.Silver
import theme.SlateGray
import theme.bottomBarBackground
import theme.contentBackground
import theme.screenBackground
import theme.secondaryText
import typography.bodyStyle
import typography.labelStyle
import typography.levelDescriptionStyle
import typography.levelTitleStyle
import typography.programTitleStyle
import typography.scheduleDayStyle
import typography.sectionHeadingStyle
import typography.skillLevelStyle
import typography.valueStyle

@Composable
fun LevelLine(level: Level) {
	// Lays out one achievement level: badge image, name and level number on the left, and the
	// requirement text pushed to the far right.
	Row(verticalAlignment = Alignment.CenterVertically) {
		Spacer(Modifier.width(16.dp))
		AsyncImage(
			model = level.imageUrl,
			contentDescription = null,
			modifier = Modifier
				.padding(vertical = 12.dp)
				.size(48.dp)
		)
		Spacer(Modifier.width(16.dp))
		Column {
			Text(
				text = level.name,
				color = MaterialTheme.colors.onSurface,
				style = levelTitleStyle()
			)
			Text(
				text = "Level ${level.level}",
				modifier = Modifier.offset(y = (-2).dp),
				color = MaterialTheme.colors.secondaryText,
				style = labelStyle()
			)
		}
		// The weighted spacer takes all leftover width, so the requirement text ends at the
		// trailing 16dp margin however long the name is.
		Spacer(Modifier.weight(1f))
		Text(
			text = level.requirementDescription,
			style = levelDescriptionStyle(),
			color = if (isSystemInDarkTheme()) MidGray else SlateGray
		)
		Spacer(Modifier.width(16.dp))
	}
}

@Composable
fun EquipmentItem(trainer: Equipment) {
	// A pill-shaped chip: the 22dp corner radius rounds the ends of a row about 34dp tall (8dp
	// padding plus an 18sp line).
	Row(
		modifier = Modifier
			.background(if (isSystemInDarkTheme()) NearBlack else LightGray, RoundedCornerShape(22.dp))
			.padding(vertical = 8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The icon is sized by height only and tinted with the same color as the label, so any
		// equipment icon matches the chip text in both themes.
		AsyncImage(
			model = trainer.imageUrl,
			contentDescription = null,
			modifier = Modifier
				.padding(start = 16.dp)
				.height(14.dp),
			colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) NearWhite else NearBlack)
		)
		Text(
			text = trainer.name,
			modifier = Modifier
				.padding(start = 8.dp, end = 16.dp)
				.offset(y = (-2).dp),
			style = TextStyle(
				fontSize = 14.sp,
				fontWeight = FontWeight.SemiBold,
				fontFamily = appFontFamily(),
				lineHeight = 18.sp
			),
			color = if (isSystemInDarkTheme()) NearWhite else NearBlack,
			textAlign = TextAlign.Center
		)
	}
}

@Composable
fun FitnessLevelDialog(toggleFitnessLevelDialog: (Boolean) -> Unit) {
	// Tapping outside or pressing back calls the toggle with false; the dialog stays on screen
	// only while the caller keeps passing a true flag.
	Dialog(onDismissRequest = { toggleFitnessLevelDialog(false) }) {
		FitnessLevelInfoCard()
	}
}

@Composable
fun LabelRowSection(
	label: String,
	value: String,
	extra: String? = null,
	onInfoClick: (() -> Unit)? = null
) {
	// A Box is used so the optional info icon can sit over the bordered column's top-right corner
	// instead of taking layout space.
	Box {
		Column(
			modifier = Modifier
				.border(1.dp, if (MaterialTheme.colors.isLight) MidGray else DimGray, RoundedCornerShape(8.dp))
				.fillMaxWidth()
				.padding(vertical = 16.dp),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				text = label,
				style = labelStyle()
			)
			Spacer(Modifier.height(4.dp))
			// Bottom alignment lines up the smaller suffix with the value's baseline area, e.g.
			// value "3" and extra "/5" read as "3/5".
			Row(verticalAlignment = Alignment.Bottom) {
				Text(
					text = value,
					style = valueStyle()
				)
				if (extra != null) {
					Text(
						text = extra,
						modifier = Modifier.offset(y = (-2).dp),
						style = valueStyle().copy(fontSize = 14.sp),
						color = if (isSystemInDarkTheme()) MidGray else DimGray
					)
				}
			}
		}

		// The info icon is drawn only when a click handler is given, so rows without one show no
		// icon and no tap target.
		if (onInfoClick != null) {
			Icon(
				painter = painterResource(R.drawable.ic_more_info),
				contentDescription = null,
				modifier = Modifier
					.padding(8.dp)
					.size(20.dp)
					.align(Alignment.TopEnd)
					.clickable { onInfoClick() }
			)
		}
	}
}

@Composable
fun ProgramDetails(
	program: ProgramOverviewScreenState,
	showSkillLevelDialog: Boolean,
	showFitnessLevelDialog: Boolean,
	showEnrolledDialog: Boolean,
	toggleSkillLevelDialog: (Boolean) -> Unit,
	toggleFitnessLevelDialog: (Boolean) -> Unit,
	onDismissEnrolledDialog: () -> Unit,
	onEnroll: () -> Unit,
	onTrailerClick: () -> Unit,
	onViewWorkouts: () -> Unit
) {
	// The dialogs are placed before the content but are independent windows, so their order here
	// does not affect layering over the page.
	if (showEnrolledDialog) {
		EnrolledDialog(onDismiss = { onDismissEnrolledDialog() })
	}
	if (showSkillLevelDialog) {
		SkillLevelDialog(toggleSkillLevelDialog)
	}
	if (showFitnessLevelDialog) {
		FitnessLevelDialog(toggleFitnessLevelDialog)
	}
	val scrollState = rememberScrollState()
	Column {
		// weight(1f) gives the scrolling column all height left over by the enroll bar, so the bar
		// stays pinned at the bottom while the details scroll.
		Column(
			modifier = Modifier
				.weight(1f)
				.background(MaterialTheme.colors.contentBackground)
				.verticalScroll(scrollState)
		) {
			HeroHeader(program.heroImage, onTrailerClick)
			Spacer(Modifier.height(16.dp))

			// With numberOfWeeks = 8 this reads "8 Week", with no plural handling.
			Text(
				text = "${program.numberOfWeeks} Week",
				modifier = Modifier.padding(horizontal = 16.dp),
				style = sectionHeadingStyle()
			)
			Text(
				text = program.title.uppercase(),
				modifier = Modifier.padding(horizontal = 16.dp),
				style = programTitleStyle()
			)
			Spacer(Modifier.height(8.dp))
			Text(
				text = program.description,
				modifier = Modifier.padding(horizontal = 16.dp),
				style = bodyStyle(),
				color = if (isSystemInDarkTheme()) Silver else NearBlack
			)
			Spacer(Modifier.height(16.dp))
			// The skill row only asks to open its dialog; the flag comes back through
			// showSkillLevelDialog on the next recomposition.
			SkillRow(toggleSkillLevelDialog, program.skillLevel)
			Spacer(Modifier.height(12.dp))

			// Two equal-weight columns give a 2x2 grid of stat boxes split by a 12dp gap.
			Row(modifier = Modifier.padding(horizontal = 16.dp)) {
				Column(modifier = Modifier.weight(1f)) {
					LabelRowSection(
						label = "Fitness level",
						value = program.fitnessLevel.toString(),
						extra = "/5",
						onInfoClick = { toggleFitnessLevelDialog(true) }
					)
					Spacer(Modifier.height(12.dp))
					// The range is built as "min-max", e.g. 20 and 45 give "20-45".
					LabelRowSection(
						label = "Min Per Day",
						value = "${program.minutesPerDayMin}-${program.minutesPerDayMax}"
					)
				}
				Spacer(Modifier.width(12.dp))
				Column(modifier = Modifier.weight(1f)) {
					LabelRowSection(label = "Weeks", value = program.numberOfWeeks.toString())
					Spacer(Modifier.height(12.dp))
					LabelRowSection(label = "Active Days", value = program.numberOfActiveDays.toString())
				}
			}

			Spacer(Modifier.height(24.dp))

			// LazyRow scrolls sideways, so any number of trainers fits without wrapping.
			LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
				items(program.trainers) { trainer -> TrainerItem(trainer) }
			}
			Spacer(Modifier.height(28.dp))
			Divider(color = MaterialTheme.colors.screenBackground, thickness = 8.dp)
			Spacer(Modifier.height(24.dp))

			Text(
				text = "Equipment ",
				modifier = Modifier.padding(horizontal = 16.dp),
				style = sectionHeadingStyle()
			)
			Spacer(Modifier.height(16.dp))
			LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
				items(program.equipment) { equipment -> EquipmentItem(equipment) }
			}
			Spacer(Modifier.height(24.dp))
			Divider(color = MaterialTheme.colors.screenBackground, thickness = 8.dp)
			Spacer(Modifier.height(24.dp))

			Text(
				text = "Achievement Levels ",
				modifier = Modifier.padding(horizontal = 16.dp),
				style = sectionHeadingStyle()
			)
			Spacer(Modifier.height(4.dp))
			Text(
				text = "Complete more workouts within this program to upgrade your badge to a higher level.",
				modifier = Modifier.padding(horizontal = 16.dp)
			)
			Spacer(Modifier.height(16.dp))
			Column(
				modifier = Modifier
					.padding(horizontal = 16.dp)
					.border(1.dp, if (MaterialTheme.colors.isLight) Silver else Graphite, RoundedCornerShape(8.dp))
			) {
				// Levels are listed in reverse order; dividers are placed by the original index
				program.levels.reversed().forEachIndexed { index, level ->
					LevelLine(level)
					// The reversed list has the same size as the original, so comparing with the
					// original lastIndex still skips the divider after the last row shown. With
					// three levels, dividers follow display positions 0 and 1 only.
					if (program.levels.lastIndex != index) {
						Divider(color = if (MaterialTheme.colors.isLight) Silver else Graphite)
					}
				}
			}

			Spacer(Modifier.height(24.dp))
			Divider(color = MaterialTheme.colors.screenBackground, thickness = 8.dp)
			Spacer(Modifier.height(24.dp))

			Text(
				text = "Recommended Schedule",
				modifier = Modifier.padding(horizontal = 16.dp),
				style = TextStyle(
					fontSize = 20.sp,
					fontWeight = FontWeight.Bold,
					fontFamily = appFontFamily(),
					lineHeight = 22.sp
				)
			)
			Spacer(Modifier.height(16.dp))
			Column(
				modifier = Modifier
					.padding(horizontal = 16.dp)
					.border(1.dp, if (MaterialTheme.colors.isLight) Silver else Graphite, RoundedCornerShape(8.dp))
			) {
				// Every schedule day gets a divider, including the last, because the View Workouts
				// row always follows inside the same border.
				program.recommendedSchedule.forEach { schedule ->
					Row(
						modifier = Modifier.padding(vertical = 12.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						Spacer(Modifier.width(16.dp))
						Text(
							text = schedule.name,
							color = if (schedule.timeCommitment == 0) {
								Graphite
							} else {
								if (isSystemInDarkTheme()) Silver else Ink
							},
							style = scheduleDayStyle()
						)
						Spacer(Modifier.weight(1f))
						Text(
							text = if (schedule.timeCommitment == 0) "Rest" else "${schedule.timeCommitment} Min",
							style = bodyStyle(),
							color = if (schedule.timeCommitment == 0) {
								if (isSystemInDarkTheme()) Graphite else Graphite
							} else {
								if (isSystemInDarkTheme()) Silver else Highlight
							}
						)
						Spacer(Modifier.width(16.dp))
					}
					Divider(
						color = if (MaterialTheme.colors.isLight) Silver else Graphite,
						thickness = 1.dp
					)
				}

				// The bottom-only rounded background matches the 8dp corners of the surrounding
				// border. The clip comes before clickable, so the press ripple stays inside those
				// corners.
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.background(
							if (isSystemInDarkTheme()) NearBlack else Mist,
							RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
						)
						.clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
						.clickable { onViewWorkouts() }
						.padding(vertical = 12.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					Spacer(Modifier.width(16.dp))
					Row(verticalAlignment = Alignment.CenterVertically) {
						Text(
							text = "View Workouts",
							modifier = Modifier.offset(y = (-2).dp),
							style = TextStyle(
								fontSize = 14.sp,
								fontWeight = FontWeight.SemiBold,
								fontFamily = appFontFamily(),
								lineHeight = 18.sp
							).copy(fontWeight = FontWeight.Bold),
							color = if (isSystemInDarkTheme()) Silver else AccentColor
						)
						Spacer(Modifier.weight(1f))
						Image(
							painter = painterResource(R.drawable.ic_chevron_right),
							contentDescription = null
						)
						Spacer(Modifier.width(16.dp))
					}
				}
			}
			// The 96dp tail leaves room so the last section can scroll clear of the enroll bar
			// drawn below.
			Spacer(Modifier.height(96.dp))
		}

		// The enroll bar appears only while the user has not opted in, and the scrolling column
		// then takes the full height.
		if (!program.optedIn) {
			Surface(
				modifier = Modifier
					.fillMaxWidth()
					.shadow(8.dp),
				color = MaterialTheme.colors.bottomBarBackground
			) {
				TextButton(
					onClick = onEnroll,
					modifier = Modifier.fillMaxWidth(),
					shape = RoundedCornerShape(32.dp),
					contentPadding = PaddingValues(vertical = 12.dp)
				) {
					Text(text = "Enroll")
				}
			}
		}
	}
}

@Composable
fun HeroHeader(heroImage: String, onTrailerClick: () -> Unit) {
	// Both images fill a 16:9 box and are cropped to it, so the header height follows the screen
	// width.
	Box {
		AsyncImage(
			model = heroImage,
			contentDescription = null,
			modifier = Modifier.aspectRatio(16f / 9f),
			contentScale = ContentScale.Crop
		)
		AsyncImage(
			model = heroImage,
			contentDescription = null,
			modifier = Modifier.aspectRatio(16f / 9f),
			contentScale = ContentScale.Crop
		)
		// Aligned to the bottom-right corner and shifted 24dp down, the trailer button sits over
		// the lower edge of the image.
		Button(
			onClick = onTrailerClick,
			modifier = Modifier
				.align(Alignment.BottomEnd)
				.heightIn(min = 40.dp)
				.padding(end = 16.dp)
				.offset(y = 24.dp)
		) {
			TrailerButtonLabel()
		}
	}
}

@Composable
fun ProgramScreen(state: ProgramScreenState) {
	// The column fills the screen with the screen background, and the top bar uses the content
	// background so it blends with the detail area.
	Column(
		modifier = Modifier
			.background(MaterialTheme.colors.screenBackground)
			.fillMaxSize()
	) {
		AppTopBar(
			title = null,
			navigationIcon = BackIcon,
			onNavigationClick = { state.navigateBack() },
			backgroundColor = MaterialTheme.colors.contentBackground
		)
		// Loading, error and detail rendering are left to ProgramContent, so the top bar and back
		// navigation stay visible in every state.
		ProgramContent(state)
	}
}

@Composable
fun ProgramContent(state: ProgramScreenState) {
	// Each collectAsState subscribes to one of the holder's flows; a new value in any of them
	// recomposes this function and its children.
	val uiState by state.uiState.collectAsState()
	val program by state.program.collectAsState()
	val showSkillLevelDialog by state.showSkillLevelDialog.collectAsState()
	val showFitnessLevelDialog by state.showFitnessLevelDialog.collectAsState()
	val showEnrolledDialog by state.showEnrolledDialog.collectAsState()

	// Only the three listed states render anything. Any other UI state value leaves the area below
	// the top bar empty.
	when (uiState) {
		is NamedOpponent -> {
			// The retry action just calls state.retry(); showing the spinner again depends on the
			// holder moving uiState away from the error state.
			ErrorView(
				message = errorMessage(uiState),
				onRetry = { state.retry() }
			)
		}

		is IdleState -> {
			Box(modifier = Modifier.fillMaxSize()) {
				CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
			}
		}

		// This branch matches by equality with the singleton instance, while the other two
		// branches use type checks.
		LoadDone.INSTANCE -> {
			Box(modifier = Modifier.fillMaxSize()) {
				// Even in the loaded state nothing is drawn until the program flow holds a
				// non-null value, so an empty Box can briefly show.
				program?.let {
					ProgramDetails(
						program = it,
						showSkillLevelDialog = showSkillLevelDialog,
						showFitnessLevelDialog = showFitnessLevelDialog,
						showEnrolledDialog = showEnrolledDialog,
						toggleSkillLevelDialog = { show -> state.toggleSkillLevelDialog(show) },
						toggleFitnessLevelDialog = { show -> state.toggleFitnessLevelDialog(show) },
						onDismissEnrolledDialog = { state.dismissEnrolledDialog() },
						onEnroll = { state.enroll() },
						onTrailerClick = { state.playTrailer() },
						onViewWorkouts = { state.viewWorkouts() }
					)
				}
			}
		}
	}
}

@Composable
fun SkillLevelDialog(toggleSkillLevelDialog: (Boolean) -> Unit) {
	Dialog(onDismissRequest = { toggleSkillLevelDialog(false) }) {
		SkillLevelInfoCard()
	}
}

@Composable
fun SkillRow(
	toggleSkillLevelDialog: (Boolean) -> Unit,
	skillLevel: String
) {
	// Horizontal padding before the border insets the border from the screen edge, and vertical
	// padding after it pads inside the border.
	Row(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.border(1.dp, if (MaterialTheme.colors.isLight) MidGray else DimGray, RoundedCornerShape(8.dp))
			.padding(vertical = 16.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Spacer(Modifier.width(16.dp))
		Text(
			text = "Skill level",
			modifier = Modifier.offset(y = (-2).dp),
			style = labelStyle()
		)
		Spacer(Modifier.width(8.dp))
		// Only the small info icon is clickable; tapping the rest of the row does not open the
		// skill dialog.
		Icon(
			painter = painterResource(R.drawable.ic_more_info),
			contentDescription = null,
			modifier = Modifier
				.size(20.dp)
				.clickable { toggleSkillLevelDialog(true) }
		)
		Spacer(Modifier.weight(1f))
		Text(
			text = skillLevel.uppercase(),
			style = skillLevelStyle()
		)
		Spacer(Modifier.width(16.dp))
	}
}

@Composable
fun TrainerItem(trainer: Trainer) {
	Row(verticalAlignment = Alignment.CenterVertically) {
		// The circle background and clip form a round avatar, and the image is shifted 8dp down so
		// its lower part is cut off by the circle.
		Box(
			modifier = Modifier
				.background(PaleGray, CircleShape)
				.clip(CircleShape)
		) {
			AsyncImage(
				model = trainer.imageUrl,
				contentDescription = null,
				modifier = Modifier
					.size(54.dp)
					.offset(y = 8.dp)
			)
		}
		// Every space in the formatted name becomes a line break, so each word sits on its own
		// centered line, e.g. "Ann Lee" shows as "Ann" over "Lee".
		Text(
			text = formatTrainerName(trainer.firstName, trainer.lastName, null, trainer.nickName)
				.replace(" ", "\n"),
			modifier = Modifier.padding(horizontal = 16.dp),
			style = TextStyle(
				fontSize = 14.sp,
				fontWeight = FontWeight.SemiBold,
				fontFamily = appFontFamily(),
				lineHeight = 18.sp
			),
			color = if (isSystemInDarkTheme()) MidGray else NearBlack,
			textAlign = TextAlign.Center
		)
	}
}
