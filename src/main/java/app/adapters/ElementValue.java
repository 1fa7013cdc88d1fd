/*
 * Wraps one f_2 value as an i_2 subtype whose equality follows the wrapped value. The hash comes
 * from the wrapped value's a field, and the text form shows the wrapped value.
 */
package app.adapters;

import app.adapters.f_2;

import unnamed.i_2;

public final class ElementValue extends i_2 {
    public final f_2 value;

    public ElementValue(f_2 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference gives true. Otherwise only another ElementValue whose value equals
        // this one matches; null or any other type gives false.
        if (this != obj) {
            if (obj instanceof ElementValue) {
                ElementValue element = (ElementValue) obj;
                if (this.value.equals(element.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.a.hashCode();
    }

    @Override
    public final String toString() {
        return "Element(value=" + this.value + ")";
    }
}
