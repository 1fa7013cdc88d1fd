/*
 * Two-argument callback bound to a WifiConnectionViewModel that renders one SetupScreens step
 * chosen by classId. It casts its first argument to t_2 and ignores the second.
 */
package app.wificonnection;

import app.setup.SetupScreens;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import qx.n_2;

public final class WifiSetupStep implements n_2 {

    public final int classId;

    /* Owner */
    public final WifiConnectionViewModel owner;

    public WifiSetupStep(WifiConnectionViewModel classDef, int value, int value1){
        
        this.classId = value1;

        this.owner = classDef;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        // classId 0 renders wifiSetupStep and every other value renders otaRebootStep. Both calls
        // pass b_2.D(1) as the last argument.
        switch (this.classId) {
            case 0:

                SetupScreens.wifiSetupStep(owner, (t_2) p0,
                        b_2.D(1)
                );


                return b0_2.a;
            default:
                SetupScreens.otaRebootStep(owner, (t_2) p0,
                        b_2.D(1)
                );
                return b0_2.a;
        }
    }
}
