/*
 * Flow collector bound to a WifiConnectionViewModel. With classId 0, it inspects each FlowEvent
 * for a failed Wi-Fi setup response from the device and reacts to it. Any other classId ignores
 * the value and only calls publishState. The Continuation is never used, and every branch returns
 * b0_2.a.
 */
package app.wificonnection;

import app.dispatch2.NavigationAction;
import app.logging.BreadcrumbLogger;
import app.model.status.AuthError;
import app.remote3.DeviceMessage;
import app.remote3.FlowEvent;

import ax.b0_2;

import com.cynenix.remote.common.message.RemoteMessage;
import com.cynenix.remote.common.message.response.WifiSetupRemoteResponse;

import kotlin.coroutines.Continuation;

import s00.i_2;

public final class WifiResponseCollector implements i_2 {

    public final int classId;

    /* Owner */
    public final WifiConnectionViewModel owner;

    public WifiResponseCollector(WifiConnectionViewModel classDef, int value){
        
        this.classId = value;

        this.owner = classDef;
    }

    @Override
    public final Object emit(Object p0, Continuation p1) {
        switch (this.classId){
            case 0:

                FlowEvent flowEvent = (FlowEvent) p0;

                // Events that are not a DeviceMessage, messages of other types and successful
                // responses all pass through with no effect.
                if (flowEvent instanceof DeviceMessage) {
                    RemoteMessage message = ((DeviceMessage) flowEvent).message;
                    WifiSetupRemoteResponse remoteMessage = message instanceof WifiSetupRemoteResponse ? (WifiSetupRemoteResponse) message : null;

                    if (remoteMessage != null && !remoteMessage.success) {
                        // A failed response is reported and tracked before the code branches on
                        // its error, so both outcomes are logged.
                        BreadcrumbLogger.reportException(new Exception("Wi-Fi connection error: " + remoteMessage));
                        owner.trackStatus("wifiError");

                        // A wrong password navigates with NavigationAction(true, 6). Any other
                        // error marks the connection as timed out instead.
                        if (remoteMessage.error == AuthError.WRONG_PASSWORD) {
                            owner.navigationUseCase.navigate(new NavigationAction(true, 6));
                        } else {
                            // timedOut is set before publishState so that the published state
                            // includes it.
                            owner.timedOut = true;
                            owner.publishState();
                        }
                    }
                }

                return b0_2.a;
            // Case 1 and the default case behave the same way: they ignore the event and republish
            // the state.
            case 1:
                owner.publishState();
                return b0_2.a;
            default:
                owner.publishState();
                return b0_2.a;
        }
    }
}
