/*
 * Suspendable action that, when enabled, hands one of the console prompts to the HomeViewModel's
 * navigationManager.complete and then passes false to the matching loading flow. Kind 0 uses the
 * console-detected prompt and isLoadingProgress; kind 1 uses the update prompt and
 * isLoadingMarketing. Neither path suspends, so a run completes at once with Unit.
 */
package app.console4;

import ax.Unit;
import gx.CoroutineSingletons;
import hx.SuspendLambda;
import kotlin.coroutines.Continuation;
import p00.CoroutineScope;
import qx.Function2;
import s00.StateFlowImpl;

public final class SuspendAction extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final int kind;
    public final ConsoleState state;

    public SuspendAction(boolean enabled, ConsoleState consoleState, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.enabled = enabled;
        this.state = consoleState;
    }

    /**
     * Builds a fresh copy with the same flag, state and kind around the given continuation; any
     * kind other than 0 maps to 1.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendAction(this.enabled, this.state, continuation, 0);
            default:
                return new SuspendAction(this.enabled, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // Each invoke runs a new instance from create rather than this one, and returns
                // Unit whatever invokeSuspend returns.
                SuspendAction action = (SuspendAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                SuspendAction action2 = (SuspendAction) create(coroutineScope2, continuation2);
                Unit unit2 = Unit.INSTANCE;
                action2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ConsoleState consoleState = this.state;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // t5.c_2.Q receives the resumed value before any other work, and it runs even when
                // enabled is false.
                t5.c_2.Q(obj);
                // When enabled is false nothing else happens and Unit is returned.
                if (enabled) {
                    // Wraps ConsolePromptContent kind 4, the console-detected prompt whose buttons
                    // run HomeActionCallback 7 and 8, together with true and a fixed int.
                    k1.c_2 composableLambda = new k1.c_2(new ConsolePromptContent(consoleState, 4), true, 520047149);
                    HomeViewModel homeViewModel = (HomeViewModel) consoleState;
                    homeViewModel.getClass();
                    // The cast to HomeViewModel comes first, so a different state fails before the
                    // prompt is handed over, and the prompt is handed over before the loading flow
                    // is touched.
                    homeViewModel.navigationManager.complete(composableLambda);
                    StateFlowImpl stateFlow = homeViewModel.isLoadingProgress;
                    Boolean bool = Boolean.FALSE;
                    stateFlow.getClass();
                    // l receives null and Boolean.FALSE on isLoadingProgress.
                    stateFlow.l(null, bool);
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t5.c_2.Q(obj);
                if (enabled) {
                    // Same steps, but with ConsolePromptContent kind 5, the update prompt wired to
                    // HomeActionCallback 9 and 10, and with isLoadingMarketing in place of
                    // isLoadingProgress.
                    k1.c_2 composableLambda2 = new k1.c_2(new ConsolePromptContent(consoleState, 5), true, 896780905);
                    HomeViewModel homeViewModel2 = (HomeViewModel) consoleState;
                    homeViewModel2.getClass();
                    homeViewModel2.navigationManager.complete(composableLambda2);
                    StateFlowImpl stateFlow2 = homeViewModel2.isLoadingMarketing;
                    Boolean bool2 = Boolean.FALSE;
                    stateFlow2.getClass();
                    stateFlow2.l(null, bool2);
                }
                return unit;
        }
    }
}
