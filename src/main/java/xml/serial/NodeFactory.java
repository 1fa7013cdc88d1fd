/*
 * Deferred supplier that builds a w0 from the stored module, serial descriptor and namespace each
 * time it is invoked.
 */
package xml.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

import xml.serial.w0;
import y10.g0_2;

public final class NodeFactory implements qx.a_2 {
    public final g0_2 module;

    public final r10.t_2 namespace;
    public final SerialDescriptor descriptor;

    public final int kind;

    public NodeFactory(g0_2 module, SerialDescriptor descriptor, r10.t_2 namespace, int kind) {
        this.kind = kind;

        this.module = module;
        this.descriptor = descriptor;
        this.namespace = namespace;
    }

    @Override
    public Object invoke() {
        // Each call creates a fresh object. Nothing is cached, so a caller that needs one shared
        // result must keep it.
        return (this.kind == 0) ? new w0(this.module, this.descriptor, this.namespace) :
            new w0(this.module, this.descriptor, this.namespace);
    }
}
