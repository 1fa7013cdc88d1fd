/*
 * Holds badge size, text values and outline style; the secondary constructor derives the size and
 * outline from a type code.
 */
package app.workout.state

class Badge(val height: Int, val width: Int, val value: String?, val subValue: String?, val outlined: Boolean) {
    /**
     * Type 1 gives height 24, width 18, outlined; any other type gives height 28, width 24, not
     * outlined.
     */
    constructor(type: Int, value: String, subValue: String?) : this(
        height = if (type == 1) 24 else 28,
        width = if (type == 1) 18 else 24,
        value = value,
        subValue = subValue,
        outlined = type == 1,
    ) {
        this.type = type
    }

    /**
     * Stays 0 when the primary constructor is used.
     */
    var type: Int = 0
}
