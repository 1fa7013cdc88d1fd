/*
 * Deferred supplier whose invoke picks its result by kind. Kind 0 asks the context's format object
 * to build a value from four of the node's fields; any other kind wraps the context and node in a
 * new b0_2.
 */
package xml.serial;

import xml.serial.b0_2;
import xml.serial.e0_2;
import y10.w_2;

public final class ElementSupplier implements qx.a_2 {
    public final w_2 context;
    public final e0_2 node;

    public final int kind;

    public ElementSupplier(w_2 context, e0_2 node, int kind) {
        this.kind = kind;

        this.context = context;
        this.node = node;
    }

    @Override
    public Object invoke() {
        return (this.kind == 0) ? this.context.j().f.b(this.node.q_2, this.node.r,
            this.node.j(), this.node.t) : new b0_2(this.context, this.node);
    }
}
