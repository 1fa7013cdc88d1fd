/*
 * Wraps an int array and gives it value-based equals, hashCode and toString. It keeps the caller's
 * array itself rather than a copy, so later writes to that array change this object's contents and
 * its hash.
 */
package app.intarray;

import java.io.Serializable;

import app.font.ReaderErrors;

public final class ImmutableIntArray implements Serializable {
    public static final int ZERO;
    public final int[] array;
    public final int size;

    static {
        ZERO = 0;
        final int[] empty = {};
        new ImmutableIntArray(empty);
    }

    public ImmutableIntArray(int[] values) {
        int length = values.length;
        this.array = values;
        this.size = length;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray that = (ImmutableIntArray) other;
        int i = that.size;
        int i2 = this.size;
        if (i2 != i) {
            return false;
        }
        // The sizes already match here, so the loop returns false at the first differing element
        // and true once every element has matched.
        for (int i3 = 0; i3 < i2; i3++) {
            ReaderErrors.checkElementIndex(i3, i2);
            int i4 = this.array[i3];
            ReaderErrors.checkElementIndex(i3, i);
            if (i4 != that.array[i3]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Uses the same formula as List.hashCode over the values. For example, [2, 3] gives
            // (1*31+2)*31+3 = 1026, and an empty array gives 1.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.size;
        if (i == 0) {
            return "[]";
        }
        // Reserves about five characters per element. For example, [1, 2] produces "[1, 2]", with
        // a comma and a space between values.
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        int[] values = this.array;
        sb.append(values[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(values[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
