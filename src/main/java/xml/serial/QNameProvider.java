/*
 * Deferred supplier with two modes, set by which constructor runs. The argument order (owner,
 * context, node) sets kind 1, and (context, node, owner) sets kind 0.
 */
package xml.serial;

import xml.serial.m0_2;
import y10.w_2;

public final class QNameProvider implements qx.a_2 {
    public final int kind;

    public final m0_2 owner;

    public final w_2 context;
    public final XmlNodeInfo node;

    public QNameProvider(m0_2 owner, w_2 context, XmlNodeInfo node) {
        super();
        this.kind = 1;
        this.owner = owner;

        this.context = context;
        this.node = node;
    }

    @Override
    public Object invoke() {
        if (this.kind == 0) {
            return this.context.j().f.x(node, this.owner.r());
        }

        // Kind 1 uses the owner's own r().k() when s() is true, and consults the format object
        // only otherwise.
        return this.owner.s() ? this.owner.r().k() :
            this.context.j().f.p(node, this.owner.ignoreNamespace);
    }

    public QNameProvider(w_2 context, XmlNodeInfo node, m0_2 owner) {
        super();
        this.kind = 0;
        this.owner = owner;

        this.context = context;
        this.node = node;
    }
}
