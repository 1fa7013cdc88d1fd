/*
 * Deferred supplier that resolves a serializer for a child node of the parent, then hands it to
 * the context's g object together with a request and a serial context. Both kinds follow the same
 * steps. They differ in how the type is looked up, in the request's index and flags, and in which
 * element of the parent's stored w0 array seeds the serial context: kind 0 uses element 0, any
 * other kind uses element 1.
 */
package xml.serial;

import kotlinx.serialization.KSerializer;

import xml.serial.a0_2;
import xml.serial.h_2;
import xml.serial.j;
import xml.serial.m0_2;
import xml.serial.w0;
import ax.i_2;
import y10.n1_2;
import y10.p1_2;
import y10.t_2;
import y10.w_2;

public final class SerializerProvider implements qx.a_2 {
    public final w_2 context;
    public final XmlNodeInfo node;
    public final m0_2 parent;
    public final XmlNodeInfo namespaceNode;

    public final int kind;

    public SerializerProvider(w_2 context, XmlNodeInfo node, m0_2 parent, XmlNodeInfo namespaceNode, int kind) {
        this.kind = kind;

        this.context = context;
        this.node = node;
        this.parent = parent;
        this.namespaceNode = namespaceNode;
    }

    @Override
    public Object invoke() {
        if (this.kind == 0) {
            w_2 context = this.context;

            n1_2 type = context.j().f.u(this.node);
            j request = new j(context.j(), this.parent, 0, type, null, 48);
            // The value held by parent.u.i must be a w0 array with at least one element; otherwise
            // the cast or the index throws.
            h_2 serialContext = new h_2(((w0[]) ((i_2) this.parent.u.i).getValue())[0], type, this.namespaceNode.getNamespace(), null);

            KSerializer serializer = context.j().f.t(request, serialContext);

            // The same serializer, request and serial context are passed both directly and inside
            // the a0_2.
            return context.j().g.c(serializer, request, serialContext, true,
                    new a0_2(serializer, request, serialContext, context, true));
        }

        w_2 context = this.context;

        p1_2 format = context.j().f;
        m0_2 parent = this.parent;

        // The type comes from the format's n lookup, which takes the parent's ignoreNamespace
        // flag.
        n1_2 type = format.n(this.node, parent.ignoreNamespace);
        j request = new j(context.j(), parent, 1, type, t_2.Element, 32);
        // This needs the array to have at least two elements, because element 1 is read.
        h_2 serialContext = new h_2(((w0[]) ((i_2) parent.u.i).getValue())[1], type, this.namespaceNode.getNamespace(), null);

        KSerializer serializer = context.j().f.t(request, serialContext);

        return context.j().g.c(serializer, request, serialContext, true,
            new a0_2(serializer, request, serialContext, context, true));
    }
}
