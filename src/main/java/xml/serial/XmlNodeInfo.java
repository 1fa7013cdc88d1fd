/*
 * Read interface for one node of an XML serialization tree. An implementation must supply the
 * kind, serializer, descriptor holder, descriptor, child nodes, property info and namespace; the
 * optional facts default to null or false. getSerialDescriptor reads the descriptor holder's a
 * field, and withSerializer produces a node from a module and a serializer.
 */
package xml.serial;

import java.util.Collection;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import xml.serial.e0_2;
import xml.serial.w0;
import y10.g0_2;
import y10.h1_2;
import y10.k1_2;
import y10.n1_2;

public interface XmlNodeInfo {

    y10.t_2 getKind();

    default SerialDescriptor getSerialDescriptor() {
        return getDescriptorHolder().a;
    }

    KSerializer getSerializer();

    w0 getDescriptorHolder();

    e0_2 getDescriptor();

    Collection getChildNodes();

    n1_2 getPropertyInfo();

    r10.t_2 getNamespace();

    /**
     * Returning null here means no value is given, which is different from an explicit false; the
     * other Boolean defaults work the same way.
     */
    default Boolean getAttributeFlag() {
        return null;
    }

    default Boolean getExplicitNull() {
        return null;
    }

    default Boolean getNillable() {
        return null;
    }

    default boolean isUnwrapped() {
        return false;
    }

    default boolean isMixed() {
        return false;
    }

    default Boolean getOptional() {
        return null;
    }

    default k1_2 getPolymorphicInfo() {
        return null;
    }

    default h1_2 getTypeInfo() {
        return null;
    }

    default y10.e0_2 getParentDescriptor() {
        return null;
    }

    default String getTextValue() {
        return null;
    }

    XmlNodeInfo withSerializer(g0_2 module, KSerializer serializer);

    /**
     * The default is null rather than an empty list, so callers must check for null before
     * iterating.
     */
    default List getChildren() {
        return null;
    }
}
