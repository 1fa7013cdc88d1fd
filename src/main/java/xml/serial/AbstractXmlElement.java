/*
 * Base for XML element nodes that stores a node descriptor and an ignore-namespace flag on top of
 * what the superclass keeps. The flag is fixed at construction. It is false when the parent is a
 * b_2 whose s field is set. Otherwise it comes from the context format object's w query on the
 * node and parent. Equality adds both fields to the superclass check.
 */
package xml.serial;

import xml.serial.b_2;
import xml.serial.e0_2;
import xml.serial.s_2;
import y10.w_2;

public abstract class AbstractXmlElement extends e0_2 {
    public final s_2 nodeDescriptor;

    public final boolean ignoreNamespace;

    public AbstractXmlElement(w_2 context, XmlNodeInfo node, XmlNodeInfo parent, s_2 nd) {
        super(context, node, parent);

        this.nodeDescriptor = nd;
        this.ignoreNamespace = ((parent instanceof b_2) && ((b_2) parent).s) ?
            false : context.j().f.w(node, parent);
    }

    @Override
    public final s_2 d() {
        return this.nodeDescriptor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so instances of different subclasses are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AbstractXmlElement that = (AbstractXmlElement) o;

        // Descriptors are compared by identity, not by equals.
        return this.ignoreNamespace == that.ignoreNamespace && this.nodeDescriptor == that.nodeDescriptor;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash, the flag and the descriptor's hash, so objects that are
        // equal get equal hashes.
        return this.nodeDescriptor.hashCode() + s0.f_2.h(s0.f_2.h(super.hashCode() * 31, 31, this.ignoreNamespace), 31, false);
    }
}
