/*
 * Builds the node descriptor for a value type when invoked, choosing the class from the serial
 * kind of the effective descriptor. A non-null serializer overrides the descriptor and both types
 * through withSerializer. The mixed and attribute tests still read valueType as given. LambdaTask
 * passes it unevaluated, with an XmlNodeRequest as valueType and the element type as fallbackType.
 */
package xml.serial

import kotlinx.serialization.KSerializer

class SerializerCallback(
    val serializer: KSerializer<*>?,
    val valueType: XmlNodeInfo,
    val fallbackType: XmlNodeInfo,
    val codecConfig: y10.w_2,
    val validate: Boolean,
) : Function0<Any> {
    override fun invoke(): Any {
        val (descriptor, elementType, outerType) = if (serializer == null) {
            Triple(valueType.serialDescriptor, valueType, fallbackType)
        } else {
            // The override's descriptor goes through resolveDescriptor, while the no-serializer
            // case uses valueType.serialDescriptor directly.
            Triple(resolveDescriptor(serializer.descriptor), valueType.withSerializer(codecConfig.j(), serializer), fallbackType.withSerializer(codecConfig.j(), serializer))
        }
        // The namespace context is derived from the types as given, before any serializer override
        val nsd = codecConfig.j().f.v(valueType, fallbackType)
        return when (val kind = descriptor.kind) {
            l10.i_2.t, is l10.f_2 -> ProcessXmlInlinePrimitive(
                codecConfig,
                elementType,
                outerType,
                validate,
                nsd,
            )
            l10.k.t -> EdgeAdapter(
                codecConfig,
                elementType,
                outerType,
                nsd,
            )
            // Mixed content and attribute use both produce MixedOrAttributeDescriptor; any other
            // use of this kind becomes ProcessXmlInlineLeaf.
            l10.l_2.t -> if (valueType.isMixed) {
                MixedOrAttributeDescriptor(
                    codecConfig,
                    elementType,
                    outerType,
                    nsd,
                )
            } else if (valueType.kind == y10.t_2.Attribute) {
                MixedOrAttributeDescriptor(
                    codecConfig,
                    elementType,
                    outerType,
                    nsd,
                )
            } else {
                ProcessXmlInlineLeaf(
                    codecConfig,
                    elementType,
                    outerType,
                    nsd,
                )
            }

            is l10.d_2 -> ProcessorHandle(
                codecConfig,
                elementType,
                outerType,
                nsd,
            )

            l10.h_2.t -> ListDescriptor(
                codecConfig,
                elementType,
                outerType,
                validate,
                nsd,
            )

            else -> {
                // Inline descriptors get NodeIterator only when codecConfig.j().e is true.
                // Everything else goes to config.g.b, which, unlike NodeIterator, receives no
                // validate flag.
                if (codecConfig.j().e && descriptor.isInline) {
                    NodeIterator(
                        codecConfig,
                        elementType,
                        outerType,
                        validate,
                        nsd,
                    )
                } else {
                    codecConfig.j().g.b(
                        codecConfig,
                        elementType,
                        outerType,
                        nsd,
                    )
                }
            }
        }
    }
}
