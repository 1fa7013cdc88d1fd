/*
 * Renders a month-based workout history: a month navigation row, a three-column totals row, a
 * section header drawn over a horizontal line, and clickable session cards. buildSessionState
 * turns one SessionLite, its Workout and the full session list into a SessionCardUiState.
 * sessionCard hands that state to sessionExtras (duration badge, title, trainer, labels) and then
 * to sessionDetails (set count, date, stat columns). statItem, setsLabel and sectionLabel are the
 * small pieces those sections are built from. The composables keep no state of their own, and
 * every click goes back to the caller through a callback.
 */
package app.lambdas

import android.content.res.Resources
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.helpers.fontFamily as appFontFamily
import app.home.marketing.isSouthpaw
import app.labels.sessionsIcon
import app.home.marketing.southpawTagModel
import app.network3.ScreenUtils
import app.session.Workout
import app.theme5.ThemeColors
import app.theme5.onBadge
import app.ui.common.createBodyTextStyle
import app.ui.common.createHeadlineTextStyle
import app.ui.common.createSmallTextStyle
import app.ui.common.createTitleTextStyle
import app.ui.common.toLevelInfo
import app.workout.state.DurationBadge
import app.workout.state.WorkoutLabelState
import com.cynenix.android.R
import com.cynenix.base.model.SessionLite
import strings.capitalizeFirst
import util.DateTimeUtil
import java.text.NumberFormat
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * Held in a top-level value, so each IconButton gets the same lambda instance on every call
 * instead of a new one.
 */
private val previousArrow: @Composable () -> Unit = {
  Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
}

private val nextArrow: @Composable () -> Unit = {
  Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
}

@Composable
fun calendarNavigation(
    currentMonth: LocalDate,
    hasPrevious: Boolean,
    hasNext: Boolean,
    onPreviousMonthClicked: () -> Unit,
    onNextMonthClicked: () -> Unit,
    onMonthClicked: () -> Unit
) {
  // The formatted month-year text goes through capitalizeFirst before it is shown as the title.
  val month = DateTimeUtil.standaloneMonthYearFormat.format(currentMonth).capitalizeFirst()
  Row(
      modifier = Modifier.padding(top = 20.dp).height(40.dp),
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Both side boxes take equal weight, so the 140dp title stays centred even when an arrow is
    // hidden. Each arrow is aligned toward the title: CenterEnd on the left, CenterStart on the
    // right.
    Box(modifier = Modifier.weight(1f)) {
      if (hasPrevious) {
        IconButton(
            onClick = onPreviousMonthClicked,
            modifier = Modifier.align(Alignment.CenterEnd),
            content = previousArrow)
      }
    }
    // clickable comes before padding in the chain, so the 8dp vertical padding is part of the area
    // that triggers onMonthClicked.
    Text(
        text = month,
        style =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily(),
                lineHeight = 24.sp),
        color = MaterialTheme.colors.onBackground,
        modifier =
            Modifier.offset(y = (-1).dp)
                .width(140.dp)
                .clickable(onClick = onMonthClicked)
                .padding(vertical = 8.dp),
        textAlign = TextAlign.Center
    )
    Box(modifier = Modifier.weight(1f)) {
      if (hasNext) {
        IconButton(
            onClick = onNextMonthClicked,
            modifier = Modifier.align(Alignment.CenterStart),
            content = nextArrow)
      }
    }
  }
}

@Composable
fun summaryStats(
    sessionCount: Int,
    rounds: Int,
    strikes: Int,
) {
  Row(modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 24.dp)) {
    sectionLabel(
        stringResource(R.string.label_activity_workouts),
        sessionCount.toString(),
        Modifier.weight(1f)
    )
    sectionLabel(
        stringResource(R.string.label_activity_rounds),
        rounds.toString(),
        Modifier.weight(1f))
    // Strikes go through the default-locale NumberFormat, so large counts get grouping separators
    // (12345 may show as "12,345"). Sessions and rounds use plain toString.
    sectionLabel(
        stringResource(R.string.label_activity_strikes),
        NumberFormat.getInstance().format(strikes),
        Modifier.weight(1f))
  }
}

@Composable
fun sectionHeader(
    modifier: Modifier,
    title: String,) {
  // The Canvas fills the 100dp box and draws one line across the full width at half height. The
  // Text is declared after it, so it is drawn centred on top of the line.
  Box(modifier = modifier.fillMaxWidth().height(100.dp), contentAlignment = Alignment.Center) {
    // ThemeColors values are packed colour bits; each one is turned into a Color through toULong.
    val lineColor = if (MaterialTheme.colors.isLight) ThemeColors.outline else ThemeColors.onSurface
    Canvas(modifier = Modifier.fillMaxSize()) {
      drawLine(
          color = Color(lineColor.toULong()),
          start = Offset(0f, size.height / 2),
          end = Offset(size.width, size.height / 2))
    }
    Text(text = title, textAlign = TextAlign.Center)
  }
}

@Composable
fun sessionCard(
    modifier: Modifier,
    sessionState: SessionCardUiState,
    onClick: (SessionCardUiState) -> Unit,
) {
  // A click anywhere on the card passes the whole state object back, not just an id.
  Surface(modifier = modifier.clickable { onClick(sessionState) }) {
    Column {
      sessionExtras(sessionState)
      sessionDetails(sessionState)
    }
  }
}

@Composable
private fun statItem(
    modifier: Modifier,
    label: String,
    value: String,
    highlight: Boolean = false
) {
  // background is applied before padding, so the highlight colour, with corners rounded by 5
  // percent, fills the padded area around the value. When not highlighted, the plain Modifier adds
  // nothing.
  val valueModifier =
      if (highlight) {
        Modifier.background(Color(ThemeColors.highlight.toULong()), RoundedCornerShape(5))
            .padding(horizontal = 10.dp, vertical = 1.dp)
      } else {
        Modifier
      }
  Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    // The fontSize argument takes precedence over the style's 8.sp, so the label renders at 10.sp.
    Text(
        text = label,
        fontSize = 10.sp,
        style =
            TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily()))
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = value,
        modifier = valueModifier,
        color = if (highlight) Color(ThemeColors.white.toULong()) else Color.Unspecified,
        style = createSmallTextStyle())
  }
}

@Composable
internal fun sessionDetails(sessionState: SessionCardUiState) {
  val sessionDate = sessionState.date
  val rounds = sessionState.rounds
  // A null workoutRounds becomes 0, which selects the plain rounds text below.
  val workoutRounds = sessionState.workoutRounds ?: 0
  val speed = sessionState.speed
  Column(Modifier.fillMaxWidth()) {
    val totalSessionsCount = sessionState.totalSessionsCount
    // The box keeps at least 24dp of height even when no label is shown, so cards with and without
    // the badge share the same top spacing.
    Box(Modifier.heightIn(min = 24.dp)) {
      // The badge appears only when more than one completed session exists for the same workout.
      if (totalSessionsCount > 1) {
        setsLabel(totalSessionsCount, Modifier)
      }
    }
    Row(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically) {
      Text(
          text = DateTimeUtil.formatDateOrToday(sessionDate, false, null),
          style =
              TextStyle(
                  fontSize = 14.sp,
                  fontWeight = FontWeight.SemiBold,
                  fontFamily = appFontFamily(),
                  lineHeight = 22.sp))
      Row {
        statItem(
            Modifier.weight(1f),
            stringResource(R.string.label_rnd).uppercase(),
            if (workoutRounds > 0) "$rounds/$workoutRounds" else rounds.toString(),
            false)
        statItem(
            Modifier.weight(1f),
            stringResource(R.string.label_strikes).uppercase(),
            sessionState.punches.toString(),
            false)

        // Only the output column can be highlighted, and only when this session holds the best
        // output for its workout.
        statItem(
            Modifier.weight(1f),
            stringResource(R.string.label_output).uppercase(),
            sessionState.output.toString(),
            sessionState.bestOutput,
        )
        statItem(
            Modifier.weight(1f),
            stringResource(R.string.label_session_speed).uppercase(),
            NumberFormat.getInstance().apply { maximumFractionDigits = 1 }.format(speed),
            false)
      }
    }
  }
}

@Composable
private fun setsLabel(count: Int, modifier: Modifier = Modifier) {
  // clip comes before background, so the fill takes the badge shape. IntrinsicSize.Min sizes the
  // row to its children's minimum intrinsic height.
  Row(
      modifier =
          modifier.clip(SessionsBadgeShape(0))
              .background(Color(ThemeColors.outline.toULong()))
              .padding(horizontal = 20.dp, vertical = 4.dp)
              .height(IntrinsicSize.Min)) {
    val contentColor = MaterialTheme.colors.onBadge
    Icon(sessionsIcon(), contentDescription = null, tint = contentColor)
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = pluralStringResource(R.plurals.label_session_card_sessions, count, count),
        modifier = Modifier.offset(y = (-1).dp),
        color = contentColor,
        fontSize = 10.sp,
        style =
            TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily()),
    )
  }
}

@Composable
fun sectionLabel(title: String, subtitle: String, modifier: Modifier) {
  Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    Text(text = title.uppercase(), fontSize = 10.sp, style = createTitleTextStyle())
    Text(
        modifier = Modifier.padding(top = 4.dp),
        text = subtitle,
        style = createBodyTextStyle())
  }
}

@Composable
internal fun sessionExtras(sessionState: SessionCardUiState) {
  val background = MaterialTheme.colors.background

  Row(Modifier.background(background).fillMaxWidth().padding(16.dp)) {
    // The badge is drawn only when a duration exists; the 12dp spacer is always there.
    sessionState.duration?.let { DurationBadge(it) }
    Spacer(modifier = Modifier.width(12.dp))
    // The weighted column takes the remaining width, which pushes the labels to the end of the
    // row.
    Column(Modifier.weight(1f)) {
      Text(text = sessionState.workoutTitle, style = createHeadlineTextStyle())
      Text(text = sessionState.trainerName, style = createTitleTextStyle())
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
      sessionState.labels.forEach {
        Box(Modifier.padding(end = 4.dp)) { WorkoutLabelState(it) }
      }
    }
  }
}

/**
 * Returns null when no Workout is supplied. Otherwise it combines per-session numbers from lite,
 * workout metadata and comparisons against the whole sessions list.
 */
internal fun buildSessionState(
    lite: SessionLite,
    resources: Resources,
    workout: Workout?,
    sessions: List<SessionLite>
): SessionCardUiState? {
  val id = lite.workoutId
  val workout = workout ?: return null

  val workoutIdentifier = workout.identifier
  val currentWorkoutTitle = workout.title

  val currentTrainerName = workout.trainerName

  val sessionDate = lite.startedAt.toLocalDate()
  // roundToInt rounds halves up, so 152.5 becomes 153.
  val output = lite.totalOutput.roundToInt()
  // averageSpeed is scaled by 2.237 for display: 4.0 becomes 8.948.
  val speed = (lite.averageSpeed.toDouble() * 2.237).toFloat()
  val duration = ScreenUtils.formatDuration(resources, true, false, 0, workout.duration)
  val rounds = lite.completedRounds
  val workoutRounds = workout.rounds
  // Generate labels: level + workout type + stance, at most three
  val levelLabel = workout.level?.let { it.toLevelInfo() }
  // A type tag is produced only when ScreenUtils.isKickboxing accepts the type; a null or other
  // type gives no tag.
  val typeLabel = workout.type
  val workoutTag =
      typeLabel
          ?.takeIf { ScreenUtils.isKickboxing(it) }
          ?.let { ScreenUtils.workoutTagFor(it) }
  // A stance tag exists only for a southpaw stance.
  val stanceTag = workout.stance?.let { s -> if (s.isSouthpaw()) s.southpawTagModel() else null }
  // listOfNotNull drops the missing tags, so labels keeps the order level, type, stance and may be
  // empty.
  val labels = listOfNotNull(levelLabel, workoutTag, stanceTag).take(3)

  val punches = lite.totalPunchCount
  // Compute isBest and totalSessionsCount from the full list
  val sameWorkoutSessions = sessions.filter { it.workoutId == id }
  // The best session is chosen from all sessions of the workout, completed or not. maxByOrNull
  // keeps the first of equal maxima, so on a tie only the earliest in list order counts as best.
  // For example, with outputs 200, 250, 250 only the second session is best.
  val bestSession = sameWorkoutSessions.maxByOrNull { it.totalOutput }
  val isBest = bestSession != null && bestSession.id == lite.id
  // Unlike the best-session search, this count includes only completed sessions. With four
  // sessions of the same workout, one of them incomplete, the count is 3.
  val totalSessionsCount = sessions.count { it.workoutId == id && it.isCompleted }
  // The card's workoutId comes from workout.identifier rather than lite.workoutId, and the whole
  // sessions list is kept on the state as well.
  return SessionCardUiState(
      workoutId = workoutIdentifier,
      workoutTitle = currentWorkoutTitle,
      trainerName = currentTrainerName,
      duration = duration,
      rounds = rounds,
      workoutRounds = workoutRounds,
      output = output,
      speed = speed,
      labels = labels,
      date = sessionDate,
      punches = punches,
      bestOutput = isBest,
      totalSessionsCount = totalSessionsCount,
      completed = lite.isCompleted,
      type = workout.type,
      sessions = sessions)
}
