/*
 * Describes an element whose value is written inline. It carries only a lazily held type, the name
 * info of its use site and a nillable flag, and has no descriptor, kind, serializer or children of
 * its own. withSerializer builds a fresh node for a serializer override, and equality and hashing
 * leave the namespace out.
 */
package xml.serial

import kotlinx.serialization.KSerializer

class InlineNode(
    namespace: r10.t_2?,
    val elementTypeDescriptor: LazySerializer,
    val elementUseNameInfo: y10.n1_2,
    flags: Int
) : XmlNodeInfo {
    /**
     * Bit 8 clear means nillable; withSerializer passes 56, which has bit 8 set (56 = 32 + 16 +
     * 8), so an overridden node is never nillable.
     */
    val isNillable: Boolean = (flags and 8) == 0
    override val namespace: r10.t_2 = namespace ?: defaultNamespace
    override val descriptor: XmlElementBase? get() = null
    override val kind: y10.t_2? get() = null

    override val descriptorHolder: LazySerializer
        get() = elementTypeDescriptor

    override val serializer: KSerializer<*>? get() = null

    override val propertyInfo: y10.n1_2
        get() = elementUseNameInfo

    override val childNodes: Collection<XmlNodeInfo>
        get() = emptyList()

    override fun withSerializer(config: y10.g0_2, serializer: KSerializer<*>?): XmlNodeInfo {
        val namespace = namespace
        // With no serializer, or a serializer without a descriptor, the existing type is kept.
        val type = serializer?.descriptor?.let { config.a(namespace, it) }
        return InlineNode(
            namespace = namespace,
            elementTypeDescriptor = type ?: elementTypeDescriptor,
            elementUseNameInfo = elementUseNameInfo,
            flags = 56,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is InlineNode) return false

        if (elementTypeDescriptor != other.elementTypeDescriptor) return false
        if (elementUseNameInfo != other.elementUseNameInfo) return false
        if (isNillable != other.isNillable) return false

        return true
    }

    override fun hashCode(): Int {
        val result = elementTypeDescriptor.hashCode() * 31
        return s0.f_2.h((elementUseNameInfo.hashCode() + result) * 31, 961, isNillable)
    }
}
