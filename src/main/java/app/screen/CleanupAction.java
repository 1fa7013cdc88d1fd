/*
 * Disposal callback whose a() runs one of twenty-two teardown actions, picked by the type index
 * given at construction and applied to component1 cast to the class that case expects. The actions
 * set flags on view models, cancel jobs, pass observers to the shared k0_2.y owner, close popups
 * and adapters, reset a punch trainer and its video player, and dispose navigation entries
 * together with their view model stores. If component1 is not of the class its index expects, a()
 * throws ClassCastException.
 */
package app.screen;

import android.view.ActionMode;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.w0;

import app.callbacks2.HomeViewModel;

import app.combat.ComboPhase;
import app.combat.ComboState;

import app.coroutine.PunchTrainer;

import app.network.bandwidth.VideoPlayerHolder;

import app.tutorial.AnimationTarget;

import ax.l_2;

import app.runtime.i0_2;

import e0.g0_2;
import e0.l0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import navigation3.LiveNavigationManager;
import navigation3.NavigationCommand;
import navigation3.ScreenEntry;
import navigation3.ScreenViewModel;

import app.console3.a0_2;

import p00.f1_2;
import p00.m1_2;

import p2.n1_2;

import t0.m0_2;

import util.LifecycleDispatcher;
import util.LifecycleStopObserver;

public final class CleanupAction implements i0_2 {
    public final Object component1;
    public final int type;

    public CleanupAction(int index, Object component1) {
        this.type = index;
        this.component1 = component1;
    }

    @Override
    public final void a() {
        switch (this.type) {
            // Sets loadCalled on the workout selection view model; StateFlowCollector reads this
            // flag to choose between setting hasLoaded and calling cancelPages.
            case 0:
                ((WorkoutSelectViewModel) this.component1).loadCalled = true;
                break;
            case 1:
                // Cases 1, 12 and 14 all hand their object to the same k0_2.y.v.c call and differ
                // only in the cast.
                k0_2.y.v.c((LifecycleDispatcher) this.component1);
                break;
            case 2: {
                m1_2 loadJob = ((HomeViewModel) this.component1).loadJob;
                // The home load job may be absent, and h(null) runs only when one is stored, the
                // same call used on every job below.
                if (loadJob != null) {
                    loadJob.h(null);
                    break;
                }
                break;
            }
            case 3: {
                f.h_2 updateUserDataLauncher = ((d.a_2) this.component1).a;
                // Here an unset launcher is not skipped: a() throws IllegalStateException instead.
                if (updateUserDataLauncher != null) {
                    updateUserDataLauncher.b();
                } else {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                break;
            }
            case 4:
                ((d.g_2) this.component1).remove();
                break;
            case 5:
                ((d.m_2) this.component1).remove();
                break;
            case 6:
                ((e0.b0_2) this.component1).d = null;
                break;
            case 7: {
                l0_2 state = (l0_2) this.component1;
                b6.b_2 current = state.c;
                // The r flag on the current b6.b_2 is cleared before the reference is dropped, so
                // the released object is left with r false.
                if (current != null) {
                    current.r = false;
                }
                state.c = null;
                break;
            }
            case 8:
                ((g0_2) this.component1).f = true;
                break;
            case 9:
                ((m0_2) this.component1).n();
                break;
            // Resets the trainer in this order: round index to 0, cancel the hint and video jobs,
            // set both players to ACTIVE, cancel and clear every queued job, stop playback with
            // W(false), set a0 to 1.0f, and reset the tracker assigner only when the trainer is
            // not finished.
            case 10: {
                PunchTrainer trainer = (PunchTrainer) this.component1;
                VideoPlayerHolder videoPlayer = trainer.videoPlayer;
                ArrayList jobs = trainer.jobs;
                trainer.roundIndex = 0;

                m1_2 hintJob = trainer.hintJob;
                if (hintJob != null) {
                    hintJob.h(null);
                }
                m1_2 videoJob = trainer.videoJob;
                if (videoJob != null) {
                    videoJob.h(null);
                }
                ComboState primaryPlayer = trainer.primaryPlayer;
                ComboPhase active = ComboPhase.ACTIVE;
                primaryPlayer.setPhase(active);

                ComboState secondaryPlayer = trainer.secondaryPlayer;
                if (secondaryPlayer != null) {
                    // The secondary player is checked for null; the primary player is not.
                    secondaryPlayer.setPhase(active);
                }
                for (f1_2 job : (ArrayList<f1_2>) jobs) {
                    job.h(null);
                }
                // Clearing after the loop means a later reset finds no jobs left to cancel again.
                jobs.clear();
                s5.e_2 player = (s5.e_2) videoPlayer.getPlayer();
                ((b6.i0_2) player).W(false);

                ((b6.i0_2) videoPlayer.getPlayer()).a0(1.0f);

                if (!trainer.finished) {
                    trainer.trackerAssigner.reset();
                }
                break;
            }
            case 11: {
                AnimationTarget animationTarget = (AnimationTarget) this.component1;

                ((b6.i0_2) animationTarget.videoPlayer.getPlayer()).b0();

                a0_2 screen = animationTarget.onMainScreenInit.screen;
                break;
            }
            case 12: {
                k0_2 processOwner = k0_2.y;
                k0_2.y.v.c((LifecycleStopObserver) this.component1);
                break;
            }
            case 13: {
                n0.g_2 holder = (n0.g_2) this.component1;

                m1.q callback = holder.e;

                // A null listener is skipped, but callback.a() runs either way, and any action
                // mode is finished and then dropped.
                b6.u_2 listener = callback.h;
                if (listener != null) {
                    listener.g();
                }
                callback.a();

                ActionMode actionMode = holder.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                holder.h = null;
                break;
            }
            case 14:
                k0_2.y.v.c((c.h_2) this.component1);
                break;
            case 15: {
                // The value held in c may be null, and only a non-null adapter is closed.
                p0.b_2 adapter = (p0.b_2) ((p0.c_2) this.component1).c.getValue();
                if (adapter != null) {
                    adapter.close();
                }
                break;
            }
            case 16: {
                n1_2 measure = (n1_2) this.component1;
                measure.r.invoke();
                break;
            }
            case 17: {
                q3.s_2 popUpMenu = (q3.s_2) this.component1;
                popUpMenu.dismiss();
                popUpMenu.w.c();
                break;
            }
            case 18: {
                q3.u_2 popup = (q3.u_2) this.component1;
                // The popup is torn down in this order: c(), then r0_2.h with null, then
                // removeViewImmediate through D, which takes the view off the window
                // synchronously.
                popup.c();
                r0_2.h(popup, null);
                popup.D.removeViewImmediate(popup);
                break;
            }
            case 19:
                ((qn.c_2) this.component1).f = null;
                break;
            case 20: {
                // Disposes navigation state in three steps: the entry for the current command
                // route, then the store of the previous entry, then every remaining entry. It
                // finishes with the map empty and previousEntry null.
                LiveNavigationManager manager = (LiveNavigationManager) this.component1;

                String name = ((NavigationCommand) manager.commandFlow.getValue()).route;
                LinkedHashMap napEntries = manager.entries;

                // Based on the casts here, each map value holds a view model in q and a
                // ScreenEntry in r. A route with no entry gives null, which skips both disposals.
                l_2 savedEntry = (l_2) napEntries.get(name);

                w0 savedViewModel;
                if (savedEntry != null) {
                    savedViewModel = (w0) savedEntry.q;
                } else {
                    savedViewModel = null;
                }
                ScreenViewModel screenViewModel;
                // Only a ScreenViewModel gets onDispose; any other w0 is skipped, though the
                // entry's store is still cleared below.
                if (savedViewModel instanceof ScreenViewModel) {
                    screenViewModel = (ScreenViewModel) savedViewModel;
                } else {
                    screenViewModel = null;
                }
                if (screenViewModel != null) {
                    screenViewModel.onDispose();
                }
                if (savedEntry != null) {
                    ScreenEntry entry = (ScreenEntry) savedEntry.r;
                    if (entry != null) {
                        b1_2 store = entry.viewModelStore;
                        if (store != null) {
                            store.a();
                        }
                    }
                }

                // Removing the current route before the loop keeps that entry from being disposed
                // a second time.
                napEntries.remove(name);

                ScreenEntry previousEntry = manager.previousEntry;
                if (previousEntry != null) {
                    b1_2 store = previousEntry.viewModelStore;
                    if (store != null) {
                        store.a();
                    }
                }

                manager.previousEntry = null;

                // Dispose every remaining entry before dropping them all
                for (l_2 entry2 : (Collection<l_2>) napEntries.values()) {
                    Object owner = entry2.q;
                    ScreenViewModel ownerViewModel;
                    if (owner instanceof ScreenViewModel) {
                        ownerViewModel = (ScreenViewModel) owner;
                    } else {
                        ownerViewModel = null;
                    }
                    if (ownerViewModel != null) {
                        ownerViewModel.onDispose();
                    }
                    ScreenEntry remainingEntry = (ScreenEntry) entry2.r;
                    if (remainingEntry != null && remainingEntry.viewModelStore != null) {
                        remainingEntry.viewModelStore.a();
                    }
                }
                napEntries.clear();
                break;
            }
            // Any type outside 0 to 20 sets B on a we.i_2.
            default:
                ((we.i_2) this.component1).B = true;
                break;
        }
    }
}
