package app.flags;

import s00.o1_2;
import s00.q;

public final class BooleanStateHolder {
    /**
     * Starts as false; the holder exposes the state object directly.
     */
    public final o1_2 state = q.c(Boolean.FALSE);
}
