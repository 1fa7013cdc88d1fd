/*
 * Renders one of three alert dialogs as a two-argument callback that takes a t_2 and an Integer of
 * flag bits; the int passed at construction picks the dialog. Each variant reads a visibility
 * value, and in two variants a percentage, from the shared AlertState through b_2.m. It shows its
 * content only when that value is VISIBLE and otherwise calls c0 with a different constant. The
 * two confirmation dialogs bind their three actions to ScreenCallback objects that wrap the same
 * MediaPlayer2, so a pressed button drives that player. Every path returns b0_2.a.
 */
package app.dialogs;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import app.util.AppHelpers;

import com.cynenix.android.R;

import dialog.DialogVisibility;

import app.alerts.AlertState;

import app.dialog.Dialogs;

import qx.a_2;

public final class BatteryAlertContent implements qx.n_2 {
    /**
     * Variant selector: 0 shows the general alert, 1 the low-level dialog, and any other value
     * falls through to the low-battery dialog.
     */
    public final int component2;
    /**
     * Shared state; each variant reads different properties: visibility, lowLevelVisibility with
     * lowLevelPercent, or lowBatteryVisibility with batteryPercent.
     */
    public final AlertState component1;
    /**
     * Player whose isPlaying result feeds variant 0 and whose getDuration value fills the second
     * message argument; it is also the target of every callback built here.
     */
    public final MediaPlayer2 component3;

    public BatteryAlertContent(AlertState alertState, MediaPlayer2 MediaPlayer, int i) {
        this.component2 = i;
        this.component1 = alertState;
        this.component3 = MediaPlayer;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Flag bits from the caller. The low bit is T's first argument, and the second argument is
        // true unless the two low bits equal 2: i = 2 gives false, while i = 0 or i = 3 gives
        // true.
        int i = (Integer) object2;
        switch(this.component2) {
            case 0:
                t_2 composerImpl = (t_2)object;
                // When T returns false the content is skipped and W is called instead.
                if(composerImpl.T((i & 1), (i & 3) != 2)) {
                    AlertState alertState = this.component1;
                    // Only VISIBLE shows the button; any other visibility value takes the else
                    // branch, and both branches then reach the q(false) call below.
                    if((DialogVisibility) b_2.m(alertState.visibility, composerImpl, 0).getValue() == DialogVisibility.VISIBLE) {
                        composerImpl.c0(-1883626361);
                        // Passes the player's current isPlaying result, then a fixed false, as the
                        // button's second and third arguments.
                        AppHelpers.TrackerConnectButton(alertState, this.component3.isPlaying(), false, composerImpl, 0);
                    } else {
                        composerImpl.c0(-1889054213);
                    }
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }
                return b0_2.a;
            case 1:
                t_2 composerImpl2 = (t_2)object;
                if(composerImpl2.T((i & 1), (i & 3) != 2)) {
                    AlertState state = this.component1;
                    DialogVisibility visibility = (DialogVisibility) b_2.m(state.lowLevelVisibility, composerImpl2, 0).getValue();
                    // Unboxed through Number, so any numeric boxed type works; it is read even
                    // when the dialog stays hidden.
                    int percent = ((Number) b_2.m(state.lowLevelPercent, composerImpl2, 0).getValue()).intValue();
                    if(visibility == DialogVisibility.VISIBLE) {
                        composerImpl2.c0(265002437);
                        MediaPlayer2 mediaPlayer = this.component3;
                        // Message arguments are the percentage first and the player's duration
                        // second, in that order.
                        String msg = s5.n_2.s(R.string.label_trackers_low_level_desc, new Object[]{percent, mediaPlayer.getDuration()}, composerImpl2);
                        Integer title = R.string.label_trackers_low_level;
                        // Each of the three callbacks is cached: it is rebuilt and stored with n0
                        // only when h reports the player changed or Q returns the c1.n_2.a marker;
                        // otherwise the stored object is reused.
                        boolean changed = composerImpl2.h(mediaPlayer);
                        Object onSkip = composerImpl2.Q();
                        if(changed || onSkip == c1.n_2.a) {
                            // Code 5 makes ScreenCallback call skip() on the player.
                            onSkip = new ScreenCallback(mediaPlayer, 5);
                            composerImpl2.n0(onSkip);
                        }
                        changed = composerImpl2.h(mediaPlayer);
                        Object onSecond = composerImpl2.Q();
                        if(changed || onSecond == c1.n_2.a) {
                            // Code 6 also calls skip(), so the first two actions do the same
                            // thing.
                            onSecond = new ScreenCallback(mediaPlayer, 6);
                            composerImpl2.n0(onSecond);
                        }
                        changed = composerImpl2.h(mediaPlayer);
                        Object onCancel = composerImpl2.Q();
                        if(changed || onCancel == c1.n_2.a) {
                            // Code 7 calls seekToStart().
                            onCancel = new ScreenCallback(mediaPlayer, 7);
                            composerImpl2.n0(onCancel);
                        }
                        // The callbacks fill positions eight to ten, after the skip and cancel
                        // label resources; this variant passes no icon and supplies
                        // TalbeRexComposables.primaryLambda near the end.
                        Dialogs.showConfirmationDialog(title, null, null, R.string.label_skip, R.string.button_cancel, false, null, (a_2) onSkip, (a_2) onSecond, (a_2) onCancel, null, null, msg, false, TalbeRexComposables.primaryLambda, composerImpl2, 27654, 221184, 6374);
                    } else {
                        composerImpl2.c0(259119474);
                    }
                    composerImpl2.q(false);
                } else {
                    composerImpl2.W();
                }
                return b0_2.a;
            default:
                t_2 composerImpl3 = (t_2)object;
                if(composerImpl3.T((i & 1), (i & 3) != 2)) {
                    AlertState alertState2 = this.component1;
                    // Same flow as variant 1, but it reads the battery properties.
                    DialogVisibility visibility2 = (DialogVisibility) b_2.m(alertState2.lowBatteryVisibility, composerImpl3, 0).getValue();
                    int percent2 = ((Number) b_2.m(alertState2.batteryPercent, composerImpl3, 0).getValue()).intValue();
                    if(visibility2 == DialogVisibility.VISIBLE) {
                        composerImpl3.c0(695900483);
                        // Filled as percent, then duration, matching the argument order of variant
                        // 1.
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = percent2;
                        MediaPlayer2 playerOwner = this.component3;
                        formatArgs[1] = playerOwner.getDuration();
                        String msg2 = s5.n_2.s(R.string.label_low_battery_desc, formatArgs, composerImpl3);
                        Integer value = R.string.label_low_battery;
                        boolean playerChanged = composerImpl3.h(playerOwner);
                        Object onSkip2 = composerImpl3.Q();
                        if(playerChanged || onSkip2 == c1.n_2.a) {
                            // Codes 12 and 13 both call start() on the player.
                            onSkip2 = new ScreenCallback(playerOwner, 12);
                            composerImpl3.n0(onSkip2);
                        }
                        playerChanged = composerImpl3.h(playerOwner);
                        Object onSecond2 = composerImpl3.Q();
                        if(playerChanged || onSecond2 == c1.n_2.a) {
                            onSecond2 = new ScreenCallback(playerOwner, 13);
                            composerImpl3.n0(onSecond2);
                        }
                        playerChanged = composerImpl3.h(playerOwner);
                        Object onCancel2 = composerImpl3.Q();
                        if(playerChanged || onCancel2 == c1.n_2.a) {
                            // Code 1 calls seekToStart(), the same action as code 7 in variant 1.
                            onCancel2 = new ScreenCallback(playerOwner, 1);
                            composerImpl3.n0(onCancel2);
                        }
                        // Unlike variant 1, this dialog passes R.drawable.ic_ac_plug as the third
                        // argument and null where variant 1 passes primaryLambda.
                        Dialogs.showConfirmationDialog(value, null, R.drawable.ic_ac_plug, R.string.label_skip, R.string.button_cancel, false, null, (a_2) onSkip2, (a_2) onSecond2, (a_2) onCancel2, null, null, msg2, false, null, composerImpl3, 28038, 0, 55522);
                    } else {
                        composerImpl3.c0(688942099);
                    }
                    composerImpl3.q(false);
                } else {
                    composerImpl3.W();
                }
                return b0_2.a;
        }
    }
}
