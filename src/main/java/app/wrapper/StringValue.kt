/*
 * Wraps a string so that equality, hash code and text form all come from the wrapped value alone.
 */
package app.wrapper

public class StringValue(public val value: String) {
      override public fun equals(other: Any?): Boolean {
    if (other is StringValue) {
      val otherValue = other.value
      return value == otherValue
    }
    return false
  }

     override public fun hashCode(): Int = value.hashCode()

      override fun toString(): String = value

}
