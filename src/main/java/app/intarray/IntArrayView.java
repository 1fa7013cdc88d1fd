/*
 * Presents the half-open range from..to of a shared int array as a fixed-size List of Integer,
 * without copying. get, set, indexOf and subList all offset their indexes by from, so writes
 * through set land in the backing array and show in every view over it. add and remove stay
 * unsupported, as AbstractList leaves them. Equality and hashing follow the List contract, so a
 * view can equal any List that holds the same Integers.
 */
package app.intarray;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import app.font.ReaderErrors;

public final class IntArrayView extends AbstractList implements Serializable, RandomAccess {
    public final int[] array;
    public final int from;
    public final int to;

    public IntArrayView(int i, int i2, int[] values) {
        this.array = values;
        this.from = i;
        this.to = i2;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        if (obj instanceof Integer) {
            int value = ((Integer) obj).intValue();
            int i = this.from;
            int i2 = this.to;
            // Any search result other than -1 counts as found.
            if (android.support.v4.media.session.b_2.y(this.array, value, i, i2) != -1) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.AbstractCollection, java.util.AbstractList, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayView)) {
            // For any other object it falls back to AbstractList.equals, which compares element by
            // element against any List.
            return super.equals(obj);
        }
        IntArrayView intArrayView = (IntArrayView) obj;
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.array[this.from + i] != intArrayView.array[intArrayView.from + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // The index is relative to the view: with from set to 2, get(0) reads array[2].
        ReaderErrors.checkElementIndex(i, size());
        return Integer.valueOf(this.array[this.from + i]);
    }

    @Override // java.util.AbstractCollection, java.util.AbstractList, java.util.List
    public final int hashCode() {
        int i = 1;
        for (int i2 = this.from; i2 < this.to; i2++) {
            // This matches List.hashCode because Integer.hashCode is the value itself, which keeps
            // hashCode consistent with equals against plain lists.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int value = ((Integer) obj).intValue();
        int found = android.support.v4.media.session.b_2.y(this.array, value, this.from, this.to);
        if (found >= 0) {
            // The search returns an absolute array index, and subtracting from makes it relative
            // to the view. For example, a hit at 5 with from set to 2 gives 3.
            return found - this.from;
        }
        return -1;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean isEmpty() {
        // Always returns false; subList hands back the shared empty list instead of building a
        // zero-length view.
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int value = ((Integer) obj).intValue();
        // Scans backwards from the last element down to from. If the scan passes from without a
        // match, i becomes -1.
        int i = this.to - 1;
        while (true) {
            if (i >= this.from) {
                if (this.array[i] == value) {
                    break;
                }
                i--;
            } else {
                i = -1;
                break;
            }
        }
        if (i >= 0) {
            return i - this.from;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        Integer num = (Integer) obj;
        ReaderErrors.checkElementIndex(i, size());
        int i2 = this.from + i;
        int[] values = this.array;
        int i3 = values[i2];
        // A null element throws here before the array is written, so a failed set leaves the array
        // unchanged. A value that is not an Integer fails even earlier, at the cast.
        num.getClass();
        values[i2] = num.intValue();
        return Integer.valueOf(i3);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.to - this.from;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int i, int i2) {
        ReaderErrors.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            // An empty range returns the immutable shared empty list, not a view.
            return Collections.EMPTY_LIST;
        }
        int i3 = this.from;
        // Example: calling subList(1, 4) on a view over 2..8 returns a view over 3..6 of the same
        // array.
        return new IntArrayView(i + i3, i3 + i2, this.array);
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] values = this.array;
        int i = this.from;
        sb.append(values[i]);
        int i2 = i + 1;
        while (i2 < this.to) {
            sb.append(", ");
            sb.append(values[i2]);
            i2++;
        }
        sb.append(']');
        return sb.toString();
    }
}
