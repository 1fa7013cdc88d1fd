package app.bridelix;

import java.util.List;

import app.ui.compose2.CollectionUtils;

public abstract class Breakpoints {
    /**
     * Three width values in ascending order, shared as one static list.
     */
    public static final List widths = CollectionUtils.listOf(new Integer[]{1536, 1964, 2070});
}
