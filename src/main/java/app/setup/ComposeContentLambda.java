/*
 * Two-argument callback whose kind, fixed at construction, decides what invoke does with the
 * captured object. Most kinds call one screen function with the captured state, obj as composer
 * and c1.b_2.D(1). Kind 12 tests two rectangles and returns a Boolean. Kind 9 hands two floats to
 * a drag update and returns TRUE. Kind 0 and the default branch read change flags from obj2 before
 * drawing.
 */
package app.setup;

import android.graphics.RectF;

import ax.b0_2;

import app.runtime.t_2;

import com.cynenix.android.R;

import qx.n_2;

import app.ui.helpers.ComposeHelpers;

import app.delivery.ui.DeliveryScreensKt;

import w1.l0_2;

import app.workout.state.ListItem;
import app.workout.state.StackCardState;
import app.workout.state.WorkoutExerciseState;
import app.workout.state.WorkoutInfoRowState;
import app.workout.state.WorkoutLabelState;

import app.network.state.NetworkConnectionUiState;

import app.trainer.MusicWorkoutViewModel;
import app.trainer.TrainerScreens;

import app.program.ui.Equipment;
import app.program.ui.Level;
import app.program.ui.ProgramComposablesKt;
import app.program.ui.Trainer;

import app.profile4.ComposeScreens;
import app.profile4.ProfileStyles;

import app.demo.DemoActions;
import app.demo.DemoModeContent;

import app.console5.ConsoleViewModel;

import app.ui.onboarding.OnboardingComposables;

import overlayui.OverlayComposables;
import overlay.OverlayState;

import edges.EdgeSpec;

import app.theme5.ThemeColors;

import bots.BotDifficulty;

import app.achievements.ui.UiComponentsKt;

public final class ComposeContentLambda implements n_2 {
   /**
    * Any value outside 0 to 13 falls through to the list-item branch at the end of invoke.
    */
   public final int kind;
   /**
    * Cast to a different type in each branch; a kind paired with the wrong captured type throws
    * ClassCastException.
    */
   public final Object captured;

   public ComposeContentLambda(int kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Object result;
      switch (this.kind) {
         // Kinds 13, 11, 10, 8, 7, 6, 5, 4, 3, 2 and 1 share one shape: cast captured, treat obj
         // as composer, call one function with c1.b_2.D(1), ignore obj2 and return b0_2.a.
         case 13:
            WorkoutLabelState workoutLabelState = (WorkoutLabelState) captured;
            t_2 composer = (t_2) obj;
            UiComponentsKt.UppercaseLabel(workoutLabelState, composer, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 12: {
            // obj and obj2 must both be RectF; each is converted with l0_2.H, and the spec's own
            // kind picks the test.
            EdgeSpec spec = (EdgeSpec) captured;
            RectF rectF = (RectF) obj;
            RectF rectF1 = (RectF) obj2;
            v1.d_2 edgeValue = l0_2.H(rectF);
            v1.d_2 viewportBounds = l0_2.H(rectF1);
            boolean matches;
            switch (spec.kind) {
               // Spec kind 28 leaves the whole comparison to g on the converted first rectangle.
               case 28:
                  matches = edgeValue.g(viewportBounds);
                  break;
               default: {
                  // the packed point of the first rectangle has to lie inside the second one
                  long point = edgeValue.b();
                  // The long packs float bits, x in the upper 32 and y in the lower 32. For
                  // example, 0x3F80000040000000 unpacks to x=1.0, y=2.0.
                  float pointX = Float.intBitsToFloat((int) (point >> 32));
                  float pointY = Float.intBitsToFloat((int) (point & 0xffffffffL));
                  float left = viewportBounds.a;
                  // x must be at least a and below c, and y at least b and below d. The lower
                  // bounds are inclusive and the upper bounds exclusive, and the non-short-circuit
                  // & evaluates every comparison.
                  matches = pointX >= left & pointX < viewportBounds.c & pointY >= viewportBounds.b
                        & pointY < viewportBounds.d;
                  break;
               }
            }
            // Returns a boxed Boolean rather than b0_2.a.
            result = matches;
            break;
         }
         case 11:
            OverlayState overlayState = (OverlayState) captured;
            t_2 composer1 = (t_2) obj;
            OverlayComposables.overlay(overlayState, composer1, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 10:
            ConsoleViewModel consoleViewModel = (ConsoleViewModel) captured;
            t_2 composer2 = (t_2) obj;
            ComposeScreens.advancedSettings(consoleViewModel, composer2, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 9:
            // obj and obj2 are unboxed as floats, and a null argument throws NullPointerException.
            // They are passed with the captured state into a new y.k1_2 given to p00.d0_2.y, and
            // TRUE is returned at once.
            y.l1_2 draggableState = (y.l1_2) captured;
            float f = (Float) obj;
            float v = (Float) obj2;
            p00.d0_2.y(draggableState.I0(), null, null, new y.k1_2(draggableState, f, v, null), 3);
            result = Boolean.TRUE;
            break;
         case 8:
            DemoActions demoActions = (DemoActions) captured;
            t_2 composer3 = (t_2) obj;
            DemoModeContent.DemoModeScreen(demoActions, composer3, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 7:
            BotDifficulty botDifficulty = (BotDifficulty) captured;
            t_2 composer4 = (t_2) obj;
            DeliveryScreensKt.DeliveryUpdateScreen(botDifficulty, composer4, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 6:
            Trainer trainer = (Trainer) captured;
            t_2 composer5 = (t_2) obj;
            ProgramComposablesKt.trainerCard(trainer, composer5, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 5:
            Equipment equipment = (Equipment) captured;
            t_2 composer6 = (t_2) obj;
            ProgramComposablesKt.showTrainerHeader(equipment, composer6, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 4:
            Level level = (Level) captured;
            t_2 composer7 = (t_2) obj;
            ProgramComposablesKt.showLevel(level, composer7, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 3:
            WorkoutExerciseState workoutExerciseState = (WorkoutExerciseState) captured;
            t_2 composer8 = (t_2) obj;
            OnboardingComposables.exerciseItem(workoutExerciseState, composer8, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 2:
            MusicWorkoutViewModel musicWorkoutViewModel = (MusicWorkoutViewModel) captured;
            t_2 composer9 = (t_2) obj;
            TrainerScreens.audioMixPanel(musicWorkoutViewModel, composer9, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 1:
            WorkoutInfoRowState workoutInfoRowState = (WorkoutInfoRowState) captured;
            t_2 composer10 = (t_2) obj;
            ComposeHelpers.stateRow(workoutInfoRowState, composer10, c1.b_2.D(1));
            result = b0_2.a;
            break;
         case 0: {
            NetworkConnectionUiState networkConnectionUiState = (NetworkConnectionUiState) captured;
            t_2 composer11 = (t_2) obj;
            int changed = (Integer) obj2;
            // obj2 holds change flags. For example, changed=2 calls T(0, false) and changed=3
            // calls T(1, true); when T returns false, W() runs instead of the body.
            if (composer11.T(changed & 1, (changed & 3) != 2)) {
               // The ethernet icon is drawn only when buttonTextResId is null. Both branches call
               // c0 with their own constant and then share the q(false) below.
               if (networkConnectionUiState.buttonTextResId == null) {
                  composer11.c0(2094466358);
                  OnboardingComposables.iconImage(y8.i_2.q(R.drawable.img_network_ethernet, composer11, 6), null,
                        androidx.compose.foundation.layout.d_2.e(o1.n_2.a, 1.0F), null, m2.i_2.d, 0.0F,
                        null, composer11, 25008, 104);
               } else {
                  composer11.c0(2092460472);
               }
               composer11.q(false);
            } else {
               composer11.W();
            }
            result = b0_2.a;
            break;
         }
         case 14:
         // Kind 14 and every unknown kind land here; captured must be a StackCardState or the cast
         // throws.
         default: {
            ListItem listItem = (ListItem) captured;

            t_2 composer12 = (t_2) obj;
            int changed = (Integer) obj2;
            if (composer12.T(changed & 1, (changed & 3) != 2)) {
               StackCardState stackCardState = (StackCardState) listItem;
               Number membersCompletedCount = stackCardState.membersCompletedCount;
               // A null count draws nothing. Otherwise intValue() truncates, so 3.7 or 3 both give
               // "Members completed: 3".
               if (membersCompletedCount == null) {
                  composer12.c0(-2024086905);
                  composer12.q(false);
               } else {
                  composer12.c0(-2024086904);
                  String text = "Members completed: " + membersCompletedCount.intValue();
                  d3.m_2 font = ProfileStyles.textColor(composer12);
                  androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.x;
                  long fontSize = a.a_2.O(14);
                  long lineHeight = a.a_2.O(16);
                  // Font size 14 and line height 16 are each passed through a.a_2.O before
                  // building the style.
                  z2.n0_2 style = new z2.n0_2(0L, fontSize, weight, font, 0L, 0, lineHeight, 16646105);
                  u0.e8_2.b(text, null, androidx.compose.ui.graphics.Color.b(0.8F, ThemeColors.white), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composer12, 0, 0, 65530);
                  composer12.q(false);
               }
            } else {
               composer12.W();
            }
            result = b0_2.a;
         }
      }
      // Every branch assigns result exactly once before this return.
      return result;

   }

   /**
    * This constructor ignores its middle int and takes kind as the last argument.
    */
   public ComposeContentLambda(Object captured, int i, int kind) {
      this.kind = kind;
      this.captured = captured;
   }
}
