/*
 * Converts a FenroTraStack to and from a two-element structure: index 0 is the title string and
 * index 1 is the workouts list, whose serializer comes from entry 1 of FenroTraStack.serializers.
 * serialize writes both elements in index order between beginStructure and endStructure.
 * deserialize reads them in fixed order when the format allows sequential decoding, or otherwise
 * loops over the indices the format reports, and then builds the object from the values and a bit
 * mask of fields seen.
 */
package fenrotra

import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for FenroTraStack with two elements, title and workouts. Both are declared
 * non-optional.
 */
object FenroTraStackSerializer : GeneratedSerializer<FenroTraStack> {
  /**
   * Both elements are added as required, with their names as the keys that named formats read and
   * write.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cynenix.remote.common.message.fenrotra.FenroTraStack",
      FenroTraStackSerializer,2).also{ 
    descriptor1 ->
    descriptor1.addElement("title", false)
    descriptor1.addElement("workouts", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val pr = FenroTraStack.serializers
    // Title uses the built-in String serializer, and workouts uses the value held in entry 1 of
    // serializers.
    return arrayOf<KSerializer<*>>(String.serializer(),pr[1].value)
  }

  override fun deserialize(decoder: Decoder): FenroTraStack  {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    val pr = FenroTraStack.serializers
    var local0: String? = null
    var local1: List<Any?>? = null
    // Bit 1 marks that the title was read and bit 2 that workouts was read; for example, input
    // that holds only a title leaves mask 1, which reaches the constructor along with a null list.
    var bitMask0 = 0
    if (composite.decodeSequentially()) { // sequential decoding protocol
      local0 = composite.decodeStringElement(desc,0)
      bitMask0 = bitMask0 or 1
      local1 = composite.decodeSerializableElement(desc,1,pr[1].value as KSerializer<List<Any?>>,null)
      bitMask0 = bitMask0 or 2
    } else {
      while (true) {
        when (val elem0 = composite.decodeElementIndex(desc)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            local0 = composite.decodeStringElement(desc,0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            // The list already decoded goes in as the previous value, so a repeated workouts key
            // is decoded with the earlier list in hand.
            local1 = composite.decodeSerializableElement(desc,1,pr[1].value as KSerializer<List<Any?>>,local1)
            bitMask0 = bitMask0 or 2
          }
          else -> throw UnknownFieldException(elem0)
        }
      }
    }
    // endStructure runs only after every element is consumed, and an unknown index throws before
    // reaching it.
    composite.endStructure(desc)
    return FenroTraStack(local0,bitMask0,local1)
  }

  override fun serialize(encoder: Encoder, `value`: FenroTraStack)  {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    val pr = FenroTraStack.serializers
    composite.encodeStringElement(desc,0,`value`.title)
    composite.encodeSerializableElement(desc,1,pr[1].value as KSerializer<List<Any?>>,
        `value`.workouts)
    composite.endStructure(desc)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      super.typeParametersSerializers()
}
