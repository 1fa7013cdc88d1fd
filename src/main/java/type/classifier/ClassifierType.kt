/*
 * Wraps a class descriptor as a type provider whose type is the descriptor's default type.
 * Equality and hashing follow the descriptor alone.
 */
package type.classifier

import gy.ClassDescriptor
import zz.KotlinType

class ClassifierType(val descriptor: ClassDescriptor)
    : TypeProvider {
    override val type: KotlinType
        get() = descriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // Anything that is not a ClassifierType compares as null, which is unequal to the
        // descriptor.
        return descriptor == (other as? ClassifierType)?.descriptor
    }

    override fun hashCode()
            = descriptor.hashCode()

    override fun toString()
            = "Class{${descriptor.defaultType}}"
}
