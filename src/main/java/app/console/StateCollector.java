/*
 * Flow collector whose reaction depends on type. Type 0 receives Booleans and dismisses the view
 * model's sheet when a false arrives. Any other type receives ConsoleOtaState values and dismisses
 * only when an UPDATE operation reports COMPLETE. Each emit returns Unit right away.
 */
package app.console;

import app.console6.ConsoleOtaState;
import app.console6.OtaUpdateStatus;
import app.console6.OtaUpdateType;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final int type;
    public final ConsoleUpdateViewModel viewModel;

    public StateCollector (ConsoleUpdateViewModel consoleUpdateViewModel, int type) {
        this.type = type;
        this.viewModel = consoleUpdateViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ConsoleUpdateViewModel consoleUpdateViewModel;
        switch (this.type) {
            case 0:
                // The cast unboxes the value, so a null emission in mode 0 throws
                // NullPointerException.
                if (!((Boolean) obj).booleanValue()) {
                    this.viewModel.dismiss();
                    break;
                }
                break;
            default:
                ConsoleOtaState state = (ConsoleOtaState) obj;
                // Close the sheet once an update has completed
                if ((state == null ? null : state.getOperation()) != null) {
                    OtaUpdateType operation = state.getOperation();
                    consoleUpdateViewModel = this.viewModel;
                    // A completed operation other than UPDATE, or an UPDATE in any other status,
                    // leaves the sheet open.
                    if (operation == OtaUpdateType.UPDATE && state.getStatus() == OtaUpdateStatus.COMPLETE) {
                        consoleUpdateViewModel.dismiss();
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
