/*
 * Iterator whose hasNext, next and remove each pass a CollectionIteratorOp constant to the
 * inherited invokeOnOwnerThread and use its result.
 */
package app.callbacks3;

import app.annotation.ArgumentHolder;

import java.util.Iterator;

import rx.a_2;

public final class ProxyIterator
        extends ArgumentHolder
        implements Iterator, a_2 {

    @Override
    public boolean hasNext() {
        // The result is cast to Boolean and unboxed, so a non-Boolean result throws
        // ClassCastException and a null one throws NullPointerException.
        return (Boolean) invokeOnOwnerThread(CollectionIteratorOp.HAS_NEXT_FUNCTION);
    }

    @Override
    public Object next() {
        return invokeOnOwnerThread(CollectionIteratorOp.NEXT_FUNCTION);
    }

    @Override
    public void remove() {
        invokeOnOwnerThread(CollectionIteratorOp.REMOVE_FUNCTION);
    }

    public ProxyIterator(int kind, Object target) {
        // Kind and target go to ArgumentHolder unchanged.
        super(kind, target);
    }
}
