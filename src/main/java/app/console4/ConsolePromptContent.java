/*
 * Composable callbacks that draw parts of the console home UI for one ConsoleState, with the part
 * chosen by kind. Kinds 0 to 3 forward to HomeContent, ConsoleDialog, ConsoleStatusBanner and
 * HomeScreenRoot. Kind 4 builds the console-detected prompt, and every other kind builds the
 * update-available prompt. Each prompt wires its two buttons to HomeActionCallback kinds 7 and 8,
 * or 9 and 10, which do the navigation.
 */
package app.console4;

import app.runtime.w0;
import com.cynenix.android.R;
import ax.Unit;
import qx.Function0;
import qx.Function2;

public final class ConsolePromptContent implements Function2 {
    public final int kind;
    public final ConsoleState state;

    /**
     * Both constructors store their last int as kind; SuspendAction builds kinds 4 and 5 through
     * this one.
     */
    public ConsolePromptContent(ConsoleState consoleState, int kind) {
        this.kind = kind;
        this.state = consoleState;
    }

    public ConsolePromptContent(ConsoleState consoleState, int unused, int kind) {
        this.kind = kind;
        this.state = consoleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                c1.t_2 composer = (c1.t_2) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 and 3 pass c1.b_2.D(9), while kinds 1 and 2 pass c1.b_2.D(1).
                ConsoleComposables.HomeContent(this.state, composer, c1.b_2.D(9));
                return Unit.INSTANCE;
            case 1:
                c1.t_2 composer2 = (c1.t_2) obj;
                ((Integer) obj2).getClass();
                ConsoleComposables.ConsoleDialog(this.state, composer2, c1.b_2.D(1));
                return Unit.INSTANCE;
            case 2:
                c1.t_2 composer3 = (c1.t_2) obj;
                ((Integer) obj2).getClass();
                ConsoleComposables.ConsoleStatusBanner(this.state, composer3, c1.b_2.D(1));
                return Unit.INSTANCE;
            case 3:
                c1.t_2 composer4 = (c1.t_2) obj;
                ((Integer) obj2).getClass();
                ConsoleComposables.HomeScreenRoot(this.state, composer4, c1.b_2.D(9));
                return Unit.INSTANCE;
            case 4:
                c1.t_2 composer5 = (c1.t_2) obj;
                int changed = ((Integer) obj2).intValue();
                // When T, given changed & 1 and whether the low two bits differ from 2, returns
                // false, W is called and no prompt is built.
                if (!composer5.T(changed & 1, (changed & 3) != 2)) {
                    composer5.W();
                    return Unit.INSTANCE;
                }
                String title = s5.n_2.r(R.string.label_console_detected, composer5);
                String message = s5.n_2.r(R.string.label_connect_console, composer5);
                ConsoleState consoleState = this.state;
                // A new kind 7 HomeActionCallback is created only when h reports true for the
                // state or Q returns the marker c1.n_2.a. Otherwise the object Q returned is
                // reused, and only a newly built callback is passed to n0.
                boolean stateChanged = composer5.h(consoleState);
                Object confirmAction = composer5.Q();
                w0 emptyMarker = c1.n_2.a;
                if (stateChanged || confirmAction == emptyMarker) {
                    confirmAction = new HomeActionCallback(consoleState, 7);
                    composer5.n0(confirmAction);
                }
                Function0 onConfirm = (Function0) confirmAction;
                // The same reuse rule applies to the kind 8 callback, with h and Q called again in
                // the same order as for the first callback.
                boolean stateChanged2 = composer5.h(consoleState);
                Object dismissAction = composer5.Q();
                if (stateChanged2 || dismissAction == emptyMarker) {
                    dismissAction = new HomeActionCallback(consoleState, 8);
                    composer5.n0(dismissAction);
                }
                // The fourth argument runs kind 7, which records an analytics event and navigates
                // to /selectNetwork; the fifth runs kind 8, which records the event and clears
                // pending navigation.
                ConsoleComposables.ConsolePrompt(title, message, R.string.label_set_up_console_internet, onConfirm, (Function0) dismissAction, composer5, 0);
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 lands here and shows the update prompt.
            default:
                c1.t_2 composer6 = (c1.t_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (!composer6.T(changed2 & 1, (changed2 & 3) != 2)) {
                    composer6.W();
                    return Unit.INSTANCE;
                }
                String title2 = s5.n_2.r(R.string.label_update_available, composer6);
                String message2 = s5.n_2.r(R.string.label_update_description, composer6);
                ConsoleState consoleState2 = this.state;
                boolean stateChanged3 = composer6.h(consoleState2);
                Object confirmAction2 = composer6.Q();
                w0 emptyMarker2 = c1.n_2.a;
                if (stateChanged3 || confirmAction2 == emptyMarker2) {
                    confirmAction2 = new HomeActionCallback(consoleState2, 9);
                    composer6.n0(confirmAction2);
                }
                Function0 onConfirm2 = (Function0) confirmAction2;
                boolean stateChanged4 = composer6.h(consoleState2);
                Object dismissAction2 = composer6.Q();
                if (stateChanged4 || dismissAction2 == emptyMarker2) {
                    dismissAction2 = new HomeActionCallback(consoleState2, 10);
                    composer6.n0(dismissAction2);
                }
                // Kind 9 clears pending navigation, calls checkOtaUpdate and then openLanveLin;
                // kind 10 only clears pending navigation.
                ConsoleComposables.ConsolePrompt(title2, message2, R.string.button_update_console, onConfirm2, (Function0) dismissAction2, composer6, 0);
                return Unit.INSTANCE;
        }
    }
}
