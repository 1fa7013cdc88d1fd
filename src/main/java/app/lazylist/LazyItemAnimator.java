/*
 * Implements a_2 with no methods of its own, only two public mutable h1_2 fields.
 */
package app.lazylist;

import app.runtime.h1_2;

public final class LazyItemAnimator implements androidx.compose.foundation.lazy.a_2 {
    public h1_2 enterState;
    public h1_2 exitState;
}
