/*
 * Walks a SparseHolder's SparseArray by position and returns each Entry. index starts at -1, so
 * the first next reads position 0. remove clears the current entry's value, puts a tombstone in
 * its slot and flags the array as holding garbage.
 */
package app.collections;

import collection.SparseArray;
import collection.Tombstone;

import entries.Entry;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.Marker;

import sparse.SparseHolder;

/**
 * Iterates over the entries held in a sparse array; removing an entry
 * marks its slot as deleted.
 */
public final class ResultIterator implements Iterator, Marker {
    public int index;
    public boolean canRemove;
    public final SparseHolder list;

    public ResultIterator(SparseHolder list) {
        this.list = list;
        this.index = -1;
    }

    @Override
    public boolean hasNext() {
        // Size is re-read on every call, so changes to the array between calls are seen.
        return (index + 1) < ((SparseArray) list.sparse).size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        // Pre-increment moves to the next position before reading it.
        return (Entry) ((SparseArray) list.sparse).get(++index);
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException(
                    "You must call next() before you can remove an element");
        }
        SparseArray sparse = (SparseArray) list.sparse;
        ((Entry) sparse.get(index)).value = null;
        Object[] values = sparse.values;
        Object current = values[index];
        Object deleted = Tombstone.DELETED;
        if (current != deleted) {
            // Mark the slot as deleted instead of shifting the array
            values[index] = deleted;
            sparse.garbage = true;
        }
        // Stepping back one makes the next call to next read the same position again.
        index--;
        // A second remove without an intervening next now throws.
        canRemove = false;
    }
}
