/*
 * Flow collector with two behaviours chosen by variant. Variant 0 receives a number and hands
 * AppUtils.dispatchValue the view model's help-visible flow together with whether the number is
 * below 2. Any other variant receives FlowEvents and acts only on DeviceMessages whose payload is
 * a PunchToStartRemoteMessage. It turns that message's step into a hint applied on the view model,
 * a forward navigation to live settings, or a back navigation. Both paths return Unit without
 * suspending.
 */
package dalmevio;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.filter.NavigationManager;
import app.braveren.LiveSettingsRoute;
import app.remote3.DeviceMessage;
import app.remote3.FlowEvent;
import app.util3.AppUtils;

import com.cynenix.remote.common.message.RemoteMessage;
import com.cynenix.remote.common.message.punchtostart.PunchToStartRemoteMessage;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import punch.PunchToStartType;

public final class PunchToStartMessageCollector implements FlowCollector {
    public final int variant;
    public final PunchToStartViewModel viewModel;

    public PunchToStartMessageCollector(PunchToStartViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Values 0 and 1 give true, and 2 or more give false; for example, a value of 3
                // passes false.
                AppUtils.dispatchValue(((Number) value).intValue() < 2, this.viewModel.getHelpVisibleFlow(), null);
                return Unit.INSTANCE;
            default:
                {
                    FlowEvent event = (FlowEvent) value;
                    PunchToStartViewModel viewModel = this.viewModel;
                    NavigationManager navigationManager = viewModel.getNavigationManager();
                    if (event instanceof DeviceMessage) {
                        RemoteMessage remoteMessage = ((DeviceMessage) event).getMessage();
                        // Any other RemoteMessage type becomes null here and is dropped with no
                        // effect.
                        PunchToStartRemoteMessage message = (PunchToStartRemoteMessage) (!(remoteMessage instanceof PunchToStartRemoteMessage)
                                ? null : remoteMessage);
                        if (message != null) {
                            PunchToStartType type = message.getStep();
                            // The step's ordinal is looked up in the switch map; a null step
                            // becomes -1 and does nothing. A step the map never assigned reads 0,
                            // reaches default and throws NoWhenBranchMatchedException.
                            switch (type == null ? -1 : PunchToStartSwitchMaps.$SwitchMap$punchtostart$PunchToStartType[type.ordinal()]) {
                                case -1:
                                    break;
                                case 1:
                                    viewModel.applyStep(PunchToStartHint.PICK_UP_TRACKERS);
                                    break;
                                // PLAYER_SETUP maps to 2 and applies the wraps hint.
                                case 2:
                                    viewModel.applyStep(PunchToStartHint.PUT_ON_WRAPS);
                                    break;
                                // TUTORIAL and TUTORIAL_2 map to 3 and 4 and apply the two
                                // punching hints.
                                case 3:
                                    viewModel.applyStep(PunchToStartHint.HOW_TO_PUNCH);
                                    break;
                                case 4:
                                    viewModel.applyStep(PunchToStartHint.THROW_ONE_TWO);
                                    break;
                                // COMPLETE maps to 5 and navigates to the live settings path built
                                // from the view model's params.
                                case 5:
                                    navigationManager.navigate(LiveSettingsRoute.INSTANCE.buildPath(viewModel.getParams()));
                                    break;
                                // CLOSED maps to 6 and navigates back.
                                case 6:
                                    navigationManager.navigateBack();
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
