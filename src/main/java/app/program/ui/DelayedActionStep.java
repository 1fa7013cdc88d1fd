/*
 * Wraps one a_2 action and an integer selector, classId. Calling invoke runs the stored action,
 * and classId then decides what invoke returns.
 */
package app.program.ui;

import ax.b0_2;

import qx.a_2;

public final class DelayedActionStep implements a_2 {

   public final int classId;

   public final a_2 action;

    public DelayedActionStep(int value, a_2 action1){
        
        classId = value;

        this.action = action1;


    }

    @Override
    public final Object invoke() {
        a_2 action1;

        // Every case runs the stored action. Case 6 alone returns Boolean.TRUE instead of b0_2.a,
        // so a step built with 6 gives its caller a Boolean.
        switch (this.classId){
            case 0:

                action1 = this.action;

                action1.invoke();
                return b0_2.a;
            case 1:

                action1 = this.action;
                action1.invoke();
                return b0_2.a;
            case 2:

                action1 = this.action;
                action1.invoke();
                return b0_2.a;
            case 3:

                action1 = this.action;

                action1.invoke();
                return b0_2.a;
            case 4:


                action1 = this.action;

                action1.invoke();
                return b0_2.a;
            case 5:

                action1 = this.action;

                action1.invoke();
                return b0_2.a;
            case 6:

                this.action.invoke();
                return Boolean.TRUE;
            case 7:

                action1 = this.action;

                action1.invoke();
                return b0_2.a;
            default:

                action1 = this.action;

                // Only this branch allows a null action. In cases 0 to 7, a null action throws
                // NullPointerException at the invoke call.
                if (action1 != null) {
                    action1.invoke();
                }
                return b0_2.a;
        }
    }
}
