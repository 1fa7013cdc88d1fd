/*
 * Zero-argument callback that forwards to one DemoActions choice, picked by a fixed index, and
 * returns Unit.
 */
package app.demo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DemoAction implements Function0 {
    public final int index;
    public final DemoActions target;

    public DemoAction(DemoActions target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects default, 1 boxing and 2 partner boxing; 3 and every other value,
        // including negatives, fall through to kickboxing.
        switch (this.index) {
            case 0:
                this.target.selectDefault();
                break;
            case 1:
                this.target.selectBoxing();
                break;
            case 2:
                this.target.selectPartnerBoxing();
                break;
            default:
                this.target.selectKickboxing();
                break;
        }
        return Unit.INSTANCE;
    }
}
