/*
 * Shared static list of three integer widths, in ascending order.
 */
package app.bridelix;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Breakpoints {
    public static final List widths = CollectionsKt.listOf(new Integer[]{1536, 1964, 2070});
}
