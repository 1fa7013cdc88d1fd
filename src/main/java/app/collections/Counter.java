/*
 * Holds an integer counter starting at zero that several threads can update atomically.
 */
package app.collections;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter {
    public final AtomicInteger count = new AtomicInteger(0);
}
