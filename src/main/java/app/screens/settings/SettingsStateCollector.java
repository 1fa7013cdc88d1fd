/*
 * Flow collector bound to a DashboardViewModel that updates the model's state holders for each
 * emitted value, with the case index fixed at construction. Case 0 collapses the sheet on false.
 * Case 1 resyncs the Google Fit checked state and may queue a pending item. Any other index sets
 * activatedState on true. emit returns Unit directly.
 */
package app.screens.settings;

import app.events.GoogleFitAppEvent;
import app.events.SplashState;

import app.settings2.ConsoleSettingsItem;

import app.workout2.ConsoleSuspendAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import s00.o1_2;

import u0.a1_2;

public final class SettingsStateCollector implements FlowCollector {
    public final int caseIndex;
    public final DashboardViewModel owner;

    public SettingsStateCollector(DashboardViewModel dashboardViewModel, int i) {
        this.caseIndex = i;
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                // The value is cast to Boolean, so non-Boolean emissions throw ClassCastException.
                if (!((Boolean) obj).booleanValue()) {
                    o1_2 sheetValueState = this.owner.sheetChrome.sheetValue;
                    a1_2 sheetValue = a1_2.Collapsed;
                    sheetValueState.getClass();
                    sheetValueState.l((Object) null, sheetValue);
                    break;
                }
                break;
            case 1:
                GoogleFitAppEvent googleFitAppEvent = (GoogleFitAppEvent) obj;
                DashboardViewModel dashboardViewModel = this.owner;
                o1_2 checkedState = dashboardViewModel.googleFitSetting.checkedState;
                // The checked state comes from the service's isConnected at emit time rather than
                // from the event, so every event resyncs it whatever its type.
                Boolean valueOf = Boolean.valueOf(dashboardViewModel.googleFitIntegrationService.isConnected());
                checkedState.getClass();
                checkedState.l((Object) null, valueOf);
                // Only events whose inner event is a SplashState queue a ConsoleSettingsItem for
                // GOOGLE_FIT. Other events only resync the checked state.
                if (googleFitAppEvent.event instanceof SplashState) {
                    o1_2 pendingItem = dashboardViewModel.pendingItem;
                    ConsoleSettingsItem consoleSettingsItem = new ConsoleSettingsItem(ConsoleSuspendAction.GOOGLE_FIT);
                    pendingItem.getClass();
                    pendingItem.l((Object) null, consoleSettingsItem);
                    break;
                }
                break;
            default:
                // Writes only on a change from false to true. A false value, or activatedState
                // already true, leaves it alone, so repeated true emissions cause no further
                // writes.
                if (((Boolean) obj).booleanValue() && !((Boolean) this.owner.activatedState.getValue()).booleanValue()) {
                    Boolean bool = Boolean.TRUE;
                    o1_2 activatedState = this.owner.activatedState;
                    activatedState.getClass();
                    activatedState.l((Object) null, bool);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
