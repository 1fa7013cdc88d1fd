/*
 * Reacts to values from two flows on behalf of a ConsoleViewModel: kind 0 takes a ConsoleInfo and
 * makes it the selected console, any other kind takes a Boolean and may flag that internet setup
 * is needed. emit does no suspending work and returns Unit directly.
 */
package app.consoles;

import kotlin.Unit;

import app.console6.ConsoleInfo;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmitAction implements FlowCollector<Object> {
    public final int kind;
    public final ConsoleViewModel owner;

    public EmitAction(ConsoleViewModel consoleViewModel, int i) {
        this.kind = i;
        this.owner = consoleViewModel;
    }

    @Override // s00.Flow2
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ConsoleInfo consoleInfo = (ConsoleInfo) obj;
                // A null ConsoleInfo leaves both flows untouched; otherwise the serial becomes the
                // selection and the default serial is cleared to null.
                if (consoleInfo != null) {
                    ConsoleViewModel consoleViewModel = this.owner;
                    consoleViewModel.getSelectedConsole().setValue(consoleInfo.getSerialNumber());
                    consoleViewModel.getDefaultConsoleSerial().setValue(null);
                    break;
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                // Only an explicit false counts; null and true do nothing. Example: false with one
                // connection entry sets internetSetupRequired to true, false with an empty state
                // leaves it as is.
                if (bool != null && !bool.booleanValue()) {
                    ConsoleViewModel consoleViewModel2 = this.owner;
                    if (!((Collection) consoleViewModel2.getRemoteClientConnectionManager().getConnectionState().getValue()).isEmpty()) {
                        MutableStateFlow<Boolean> mutableStateFlow = consoleViewModel2.getInternetSetupRequired();
                        Boolean bool2 = Boolean.TRUE;
                        mutableStateFlow.getClass();
                        mutableStateFlow.setValue(bool2);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
