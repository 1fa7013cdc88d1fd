/*
 * Parameterless callback bound to a WifiConnectionViewModel whose action depends on classId. With
 * 0 it calls navigate(null) once; with 1 it calls navigate(null) repeatedly. Any other value first
 * sends a SystemOtaRebootRemoteRequest through the console service and then makes the same
 * repeated navigate calls.
 */
package app.wificonnection;

import app.console3.ConsoleService;

import ax.b0_2;

import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest;

import qx.a_2;

public final class OtaRebootStep implements a_2 {

    public final int classId;

    /* Owner */
    public final WifiConnectionViewModel owner;

    public OtaRebootStep(WifiConnectionViewModel owner, int i){
        
        this.classId = i;

        this.owner = owner;

    }


    @Override
    public final Object invoke() {
        switch (this.classId){
            case 0:
                owner.navigationUseCase.navigate(null);


                return b0_2.a;
            case 1: {
                WifiConnectionViewModel viewModel = owner;
                // The repeat count is 2, or 3 when the view model holds a password. For example, a
                // non-null password gives three navigate(null) calls.
                int i = 2;
                if (viewModel.password != null) {
                    i = 3;
                }
                int i2 = i;
                int i3 = 0;
                while (i3 < i2) {
                    viewModel.navigationUseCase.navigate(null);
                    i3 = i3 + 1;
                }
                return b0_2.a;
            }
            default: {
                WifiConnectionViewModel viewModel = owner;
                ((ConsoleService) viewModel.consoleServiceUseCase).sendMessage(new SystemOtaRebootRemoteRequest());
                // Same count rule as case 1: 2 calls, or 3 when a password is set.
                int i4 = 2;
                if (viewModel.password != null) {
                    i4 = 3;
                }
                int i5 = i4;
                int i6 = 0;
                while (i6 < i5) {
                    viewModel.navigationUseCase.navigate(null);
                    i6 = i6 + 1;
                }
                return b0_2.a;
            }
        }
    }
}
