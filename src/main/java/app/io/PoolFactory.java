/*
 * Makes and resets pooled objects for DefaultPool, with the kind fixed at construction choosing
 * what is made: 0 a PagedIntArray, 1 a 768-int page, 2 a 2048-char buffer, and any other kind a
 * 4096-byte buffer. Pools pairs kinds 0 and 1, because clearing a paged array sends its pages to
 * the int page pool.
 */
package app.io;

import java.util.ArrayList;
import java.util.Arrays;

import pool.DefaultPool;

/**
 * Pool of paged int arrays, int pages and char and byte buffers, chosen by kind
 */
public final class PoolFactory extends DefaultPool {

    private final int kind;

    public PoolFactory(final int capacity, final int kind) {
        super(capacity);
        this.kind = kind;
    }

    @Override
    public Object clearInstance(final Object value) {
        switch (kind) {
            case 0: {
                final PagedIntArray array = (PagedIntArray) value;
                final ArrayList<int[]> list = array.pages;
                // Each page goes back to Pools.intArrayPool before the list is emptied, so a
                // reused PagedIntArray starts with no pages.
                for (final int[] page : list) {
                    Pools.intArrayPool.recycle(page);
                }
                list.clear();
                return array;
            }
            case 1: {
                final int[] values = (int[]) value;
                // Refilling with -1 makes a reused page match a newly produced one.
                Arrays.fill(values, 0, values.length, -1);
                return values;
            }
            default:
                return value;
        }
    }

    @Override
    public final Object produceInstance() {
        switch (kind) {
            case 0: {
                final PagedIntArray array = new PagedIntArray();
                array.pages = new ArrayList();
                return array;
            }
            case 1: {
                // 768 is the same page size that PagedIntArray divides by.
                final int[] array = new int[768];
                for (int i = 0; i < 768; ++i) {
                    array[i] = -1;
                }
                return array;
            }
            case 2: {
                return new char[2048];
            }
            default: {
                return new byte[4096];
            }
        }
    }
}
