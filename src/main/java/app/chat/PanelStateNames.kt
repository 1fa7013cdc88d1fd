/*
 * Extension properties give a player's panel state the names the bubble reads. Each getter returns
 * the underlying field itself, so reads and writes reach the same flows.
 */
package app.chat

import kotlinx.coroutines.flow.MutableStateFlow
import app.bonus.SignificantOutputState

// The names app.chat.BubbleContent reads a player's panel state under, joined to the fields that hold them.

/** The output's latest gain, shown on the badge and the side marker while above 0. */
val LiveWorkoutPlayerPanelState.count: MutableStateFlow<Int> get() = outputDelta

/** The achievement view shows in place of the action row while in achievement mode. */
val LiveWorkoutPlayerPanelState.showSecondary: MutableStateFlow<Boolean> get() = isAchievementMode

val LiveWorkoutPlayerPanelState.actionCounter get() = counter

val LiveWorkoutPlayerPanelState.actionsEnabled: MutableStateFlow<Boolean> get() = isActive

/** The significant output's (count, label), the feedback beside the bubble. */
val LiveWorkoutPlayerPanelState.feedback: SignificantOutputState get() = significantOutputState

/**
 * latest is the significant output's value flow itself, so setting it changes what feedback shows.
 */
val SignificantOutputState.latest: MutableStateFlow<Pair<Int, String>> get() = value

/**
 * title and icon are the player's name and image resource id, passed through unchanged.
 */
val LiveWorkoutPlayerPanelState.title: String get() = name

val LiveWorkoutPlayerPanelState.icon get() = imageResId
