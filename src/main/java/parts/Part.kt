/*
 * Each Part exposes a PartType that wraps a class reference. The sub-interfaces add no members and
 * only sort parts into kinds.
 */
package parts

import kotlin.reflect.KClass

/** A part of a registry entry; each kind of part reports its type. */
interface Part {
    val type: PartType
}

/** The type of a part: the part's class. */
class PartType(val partClass: KClass<out Part>)

/** A part that holds nothing. */
interface Empty : Part

/** A part that only marks its entry. */
interface Marker : Part

/** A part that stands for an object. */
interface Node : Part

/** A part that holds values. */
interface Valued : Part

/** A part with a flag. */
interface Flagged : Part
