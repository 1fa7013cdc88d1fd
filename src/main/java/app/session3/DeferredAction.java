/*
 * Bundles many unrelated deferred actions into one zero-argument callback. The variant picks a
 * branch, and target is cast to whatever type that branch needs, so pairing a variant with the
 * wrong target fails with ClassCastException. Some branches run for their effect and return Unit,
 * such as navigating, reloading, closing or launching work. Others compute and return a value such
 * as a Bundle, a byte count, SharedPreferences or a Character. Any Throwable raised inside a
 * branch passes through rethrow, so checked exceptions leave invoke unchanged although invoke
 * declares none.
 */
package app.session3;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.annotation.ArgumentHolder;
import app.bot.BotViewModel;
import app.challenge.ChallengeActions;
import app.console3.PunchTutorialPrefs;
import app.console4.HomeScreen;
import app.devtools.DevToolsPrefs;
import app.filter.NavigationManager;
import app.injection2.AppInitializer;
import app.injection2.SessionCollectLambda;
import app.nsd.RemoteClientNetworkManager;
import app.permissions.StatusBarTheme;
import app.screens.survey.OnboardingViewModel;
import app.strike.Kick;
import app.strike.Punch;
import app.survey2.SurveyQuestion;
import app.survey3.SurveyHolder;
import app.survey4.SurveyQuestionDestination;
import app.survey4.SurveyQuestionParams;
import app.survey5.SurveyResultViewModel;
import app.tutorial.AnimationTarget;
import app.ui.ScreenKey;
import app.ui.onboarding.Gen2ViewModel;
import app.util2.Composables;
import app.util2.PlatformChecks;
import app.util2.ProfileMapper;
import app.workout.WorkoutDetailViewModel;
import app.navigation2.ProgramDetailsDestination;

import com.cynenix.android.app.MainActivity;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import m1.p_2;
import m1.q;

import provider.SupplierHolder;

import r.i0_2;

import remote.client.RemoteClientBleManager;

import session.SessionViewModel;

import text.StringWrapper;
import text.segments.TextSegments;

import util.IntentUtil;
import util.SystemUtil;

import talberex.TalbeRexLoader;

public final class DeferredAction implements Function0 {
    public final int variant;
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0:
                    ((SessionViewModel) this.target).clear();
                    return Unit.INSTANCE;
                case 1:
                    Gen2ViewModel gen2ViewModel = (Gen2ViewModel) this.target;
                    // The link is looked up in the view model's screenLinks under WORKOUT_DETAILS
                    // and opened with the view model's own context.
                    String link = gen2ViewModel.screenLinks.linkFor(ScreenKey.WORKOUT_DETAILS);
                    IntentUtil.open(gen2ViewModel.context, link);
                    return Unit.INSTANCE;
                case 2:

                    ((RemoteClientBleManager) this.target).logger.getClass();

                    return Unit.INSTANCE;
                case 3:
                    // Returns target itself, so this variant acts as a constant supplier of the
                    // value given at construction.
                    return this.target;
                case 4:

                    ((ChallengeActions) this.target).run();
                    return Unit.INSTANCE;

                case 5:
                    Unit unit = Unit.INSTANCE;
                    WorkoutDetailViewModel workoutDetailViewModel = (WorkoutDetailViewModel) this.target;
                    workoutDetailViewModel.navigationManager.runOnMain(null);
                    return unit;
                case 6:
                    ((TalbeRexLoader) this.target).reload();
                    return Unit.INSTANCE;
                case 7:
                    ((RemoteClientNetworkManager) this.target).startDiscovery();
                    return Unit.INSTANCE;
                case 8:
                    l1.b_2 holder = (l1.b_2) this.target;
                    l1.j saver = holder.q;
                    Object obj = holder.t;
                    // t must already be set: a null t throws IllegalArgumentException before q's
                    // N0 is reached.
                    if (obj != null) {
                        return saver.N0(holder, obj);
                    }
                    throw new IllegalArgumentException("Value should be initialized");
                case 9:
                    l1.i_2 registryHolder = (l1.i_2) this.target;
                    // Starts from a Bundle that ProfileMapper.toBundle builds from an empty array
                    // and lets registryHolder.r write into it. It returns null rather than an
                    // empty Bundle when nothing was written.
                    Bundle bundle = ProfileMapper.toBundle(Arrays.copyOf(new ax.l_2[0], 0));
                    registryHolder.r.b(bundle);
                    if (bundle.isEmpty()) {
                        bundle = null;
                    }



                    return bundle;
                case 10:
                    l10.g_2 serializerHolder = (l10.g_2) this.target;
                    return n10.a1_2.g(serializerHolder, serializerHolder.k_2);
                case 11:
                    la.g_2 queueWriter = (la.g_2) this.target;
                    la.a_2 countingStream = new la.a_2();
                    b30.g0_2 sink = b30.b_2.b(countingStream);
                    queueWriter.a(sink);
                    // q is read only after the sink is flushed, so the count covers everything
                    // queueWriter wrote; it is returned as a Long.
                    sink.flush();
                    long contentLength = countingStream.q;
                    Iterator iterator = ((Iterable) queueWriter.q_2.values()).iterator();
                    // Any value left in queueWriter.q_2 makes this throw what a00.a_2.b builds
                    // from the iterator. Only an empty q_2 lets the length be returned.
                    if (iterator.hasNext()) {
                        throw a00.a_2.b(iterator);
                    }
                    return Long.valueOf(contentLength);
                case 12:
                    AppInitializer appInitializer = (AppInitializer) this.target;
                    // Starts SessionCollectLambda on the initializer's scope through p00.d0_2.y
                    // and ignores what y returns.
                    p00.d0_2.y(appInitializer.scope, null, null, new SessionCollectLambda(appInitializer, null, 1), 3);
                    return Unit.INSTANCE;
                case 13:

                    MainActivity mainActivity = (MainActivity) this.target;
                    boolean configurationChanging = MainActivity.changingConfigurations;
                    mainActivity.getNavigationManager().reset();
                    return Unit.INSTANCE;
                case 14:
                    q observer = (q) this.target;
                    // Keeps processing pending changes in a loop. Inside the observer.g lock the c
                    // flag is set for the walk and cleared in finally. Java monitors are
                    // reentrant, so the lock alone would let a nested call on the same thread back
                    // in; the flag makes that call skip the walk. The do-while then repeats for as
                    // long as observer.c() returns true.
                    do {
                        synchronized (observer.g) {
                            if (!observer.c) {
                                observer.c = true;
                                try {
                                    e1.e_2 scopeMaps = observer.f;
                                    Object[] items = scopeMaps.q;
                                    int mapCount = scopeMaps.s;
                                    // For each of the mapCount scope maps, every element present
                                    // in its changedSet goes to that map's onChanged. The set is
                                    // then cleared with b(), even when no element was found.
                                    for (int index = 0; index < mapCount; index++) {
                                        p_2 scopeMap = (p_2) items[index];
                                        i0_2 changedSet = scopeMap.g;
                                        Function1 onChanged = scopeMap.a;
                                        Object[] elements = changedSet.b;
                                        long[] metadata = changedSet.a;
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slot = metadata[group];
                                                // each byte of the group marks whether its slot holds an element
                                                if ((((~slot) << 7) & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    // count is 8 for every group before lastGroup and 7
                                                    // for lastGroup itself. With lastGroup 2, group 0
                                                    // gives ~(-2) = 1 and 1 >>> 31 = 0, while group 2
                                                    // gives ~0 = -1 and -1 >>> 31 = 1.
                                                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                                                    for (int offset = 0; offset < count; offset++) {
                                                        // A low byte below 128 marks a present slot, whose
                                                        // element sits at index group * 8 + offset. Shifting
                                                        // by 8 then brings the next slot's byte into the low
                                                        // bits.
                                                        if ((255L & slot) < 128L) {
                                                            onChanged.invoke(elements[(group << 3) + offset]);
                                                        }
                                                        slot >>= 8;
                                                    }
                                                    // A short count means lastGroup was just scanned, so
                                                    // the walk stops here.
                                                    if (count != 8) {
                                                        break;
                                                    }
                                                }
                                                // Every group that did not break above, whether
                                                // scanned or skipped by the mask test, arrives here,
                                                // so the walk also ends at lastGroup.
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        changedSet.b();
                                    }
                                } finally {
                                    observer.c = false;
                                }
                            }
                        }
                    } while (observer.c());
                    return Unit.INSTANCE;
                case 15:
                    String value = (String) this.target;

                    return new StringWrapper(value);
                case 16:
                    DevToolsPrefs devToolsPrefs = (DevToolsPrefs) this.target;
                    // Mode 0 is Context.MODE_PRIVATE.
                    return devToolsPrefs.context.getSharedPreferences("app_setting", 0);
                case 17:
                    ((BotViewModel) this.target).navigation.runOnMain(null);
                    return Unit.INSTANCE;
                case 18:
                    ArgumentHolder argumentHolder = (ArgumentHolder) this.target;

                    // A Punch yields its punch type's code, a Kick yields its kick type's code,
                    // and any other holder yields '-'. The result is returned boxed as a
                    // Character.
                    return argumentHolder instanceof Punch ? Character.valueOf(((Punch) argumentHolder).punchType.code) : argumentHolder instanceof Kick ? Character.valueOf(((Kick) argumentHolder).kickType.code) : '-';
                case 19:

                    ((AnimationTarget) this.target).callback.invoke();
                    return Unit.INSTANCE;
                case 20:
                    return ((p0.e_2) this.target).Q();
                case 21:

                    ((l0.g_2) this.target).close();
                    return Unit.INSTANCE;
                case 22:
                    PendingIntent intent = ((RemoteAction) this.target).getActionIntent();
                    // From API 34 the send passes ActivityOptions; a cancelled intent is only
                    // logged on every version.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            intent.send(a3.a_2.e(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e);
                        }
                    } else {
                        try {
                            intent.send();
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e);
                        }
                    }
                    return Unit.INSTANCE;
                case 23:
                    PunchTutorialPrefs punchTutorialPrefs = (PunchTutorialPrefs) this.target;
                    // Same pattern as variant 16, but for the console_storage preferences file.
                    return punchTutorialPrefs.context.getSharedPreferences("console_storage", 0);
                case 24:
                    o1.p_2 node = (o0.h_2) this.target;


                    // When node.D is set, the dispatch is resolved from the node; otherwise the
                    // fixed value l0.c_2.b is returned.
                    return node.D ? Composables.resolveDispatch(node) : l0.c_2.b;
                case 25:


                    OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.target;
                    NavigationManager navigationManager = onboardingViewModel.navigationManager;
                    SurveyQuestionDestination surveyQuestionDestination = SurveyQuestionDestination.INSTANCE;

                    SurveyHolder surveyHolder = onboardingViewModel.surveyData;
                    // The survey must have at least one question. The route targets question 0
                    // with index 0 and the question total, so a five-question survey yields params
                    // (first id, 0, 5).
                    String firstQuestionId = ((SurveyQuestion) surveyHolder.getSurvey().questions.get(0)).id;
                    int size = surveyHolder.getSurvey().questions.size();

                    NavigationManager.navigate$default(navigationManager, SurveyQuestionDestination.buildRoute(new SurveyQuestionParams(firstQuestionId, 0, size)), null, 58);
                    return Unit.INSTANCE;
                case 26:
                    ((p00.h1_2) this.target).k0();
                    return Unit.INSTANCE;
                case 27:
                    return ((SupplierHolder) this.target).get();
                case 28:

                    TextSegments textSegments = (TextSegments) this.target;
                    // The secondary label is read only when the primary one is false, since ||
                    // stops at the first true.
                    return Boolean.valueOf(((Boolean) textSegments.primaryLabel.getValue()).booleanValue() || ((Boolean) textSegments.secondaryLabel.getValue()).booleanValue());

                default:

                    Unit unit3 = Unit.INSTANCE;
                    SurveyResultViewModel surveyResultViewModel = (SurveyResultViewModel) this.target;
                    NavigationManager navigationManager2 = surveyResultViewModel.navigationManager;
                    HomeScreen homeScreen = HomeScreen.INSTANCE;
                    // The navigations run in this order: home, then program details for
                    // resultTitle. The push-notification permission screen comes last, and only on
                    // supported platforms where notification permission is missing.
                    NavigationManager.navigate$default(navigationManager2, "/home", null, 58);
                    NavigationManager navigationManager3 = surveyResultViewModel.navigationManager;
                    ProgramDetailsDestination programDetailsDestination = ProgramDetailsDestination.INSTANCE;
                    NavigationManager.navigate$default(navigationManager3, ProgramDetailsDestination.buildDefaultPath(surveyResultViewModel.resultTitle), null, 58);
                    if (PlatformChecks.isSupported() && !SystemUtil.hasNotificationPermission(surveyResultViewModel.application)) {
                        int statusBarMode = StatusBarTheme.MODE_DEFAULT;
                        NavigationManager.navigate$default(navigationManager3, "/pushNotificationPermission", null, 62);
                    }
                    return unit3;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so at the call site T is inferred as RuntimeException and the
        // original throwable propagates unchanged. The RuntimeException return type only lets
        // callers write throw rethrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
