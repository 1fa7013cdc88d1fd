/*
 * Decodes by handing the delegate serializer a DocumentDecoder that wraps the incoming decoder
 * together with the document, and reports the delegate's own descriptor.
 */
package app.serialization2

import app.document.Document
import app.serialization.KSerializerType
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

class DocumentSerializer(
    val delegate: KSerializerType<*>,
    val document: Document
) : KSerializerType<Any?> {

    override fun deserialize(decoder: Decoder): Any? {
        // A new wrapper is built on each call, so no decoder is kept between deserializations.
        val documentDecoder = DocumentDecoder(decoder, document)
        return delegate.deserialize(documentDecoder)
    }


    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

}
