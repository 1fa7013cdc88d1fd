/*
 * Sorts the elements of one element descriptor into name lookup tables in a single constructor
 * pass, so a tag name can be mapped back to an element index. Transparent polymorphic elements add
 * each of their child descriptors. Attributes and ordinary children go into separate tables. List
 * elements of a parent whose kind is not l10.d_2 are kept only by index. A repeated name within a
 * checked group stops construction with IllegalStateException.
 */
package xml.serial

import javax.xml.namespace.QName

/**
 * Interpreted representation of the element descriptors
 */
class ElementNodeFactory(
    codecConfig: y10.w_2,
    element: XmlElementBase
) {
    /**
     * Keyed by normalized child tag name; each value holds that name, the index of the owning
     * transparent element, and the child descriptor.
     */
    val polymorphicChildren: z10.h_2
    val childrenByName: z10.h_2
    val attributesByName: z10.h_2
    /**
     * Element indices of list elements that got no name entry, in ascending order.
     */
    val listChildIndices: IntArray

    init {
        val typeDescriptor = element.typeDescriptor
        codecConfig.j()
        // Shared by polymorphic and plain children, so a name may not appear in both; attributes
        // are checked only against each other.
        val allNames = HashSet<QName>()
        val polymorphic = z10.h_2()
        val children = z10.h_2()
        val attributes = z10.h_2()
        val listIndices = ArrayList<Int>()
        for (i in 0 until element.elementsCount()) {
            // Each element's descriptor is read through lazyDescriptor and must be an
            // XmlElementBase, or the cast throws.
            val info = element.elementAt(i).lazyDescriptor.value as XmlElementBase
            if (info is ProcessorHandle && info.isTransparent()) {
                for (child in info.childDescriptors.values) {
                    val name = normalizedName(child.tagName())
                    val alreadyDeclared = !allNames.add(name)
                    if (alreadyDeclared) {
                        throw IllegalStateException("Duplicate name $name:$i as polymorphic child in ${typeDescriptor.serialDescriptor.a()}")
                    }
                    polymorphic.d(name, y10.u_2(name, i, child))
                }
            } else if (info is ListDescriptor && typeDescriptor.serialDescriptor.kind !is l10.d_2) {
                // list of names
                listIndices.add(i)
            } else if (info.outputKind() == y10.t_2.Attribute) {
                // A non-null result from d is taken as an earlier entry under the same name.
                if (attributes.d(normalizedName(info.tagName()), i) != null) {
                    throw IllegalStateException("Duplicate name ${info.tagName()} as child in ${typeDescriptor.serialDescriptor.a()}")
                }
            } else {
                val alreadyDeclared = !allNames.add(info.tagName())
                if (alreadyDeclared) {
                    throw IllegalStateException("Duplicate name ${info.tagName()} as child in ${typeDescriptor.serialDescriptor.a()}")
                }
                children.d(normalizedName(info.tagName()), i)
            }
        }
        polymorphicChildren = polymorphic
        childrenByName = children
        attributesByName = attributes
        listChildIndices = listIndices.toIntArray()
    }
}
